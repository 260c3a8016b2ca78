package org.valnoria.mobile.download

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.asLiveData
import java.io.File
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * A utility for downloading a file via the [DownloadManager], and
 * then post-processing the downloaded file (copying, unzipping, etc.).
 *
 * Monitors progress using both the download and post-processing,
 * broadcasting the [StateFlow] in a [installProgressFlow].
 *
 * Also allow canceling either the download or post-processing operation.
 *
 */
class RemoteAssetInstaller(
  private val application: Application,
  private val downloadManagerHelper: DownloadManagerHelper,
) {
  private val isCanceled = AtomicBoolean(false)
  private val activeInstall = AtomicBoolean(false)

  enum class InstallProgressPhaseType {
    DOWNLOAD,
    POST_PROCESSING,
  }

  data class InstallProgress(
    val progress: Int = 0,
    val maxProgress: Int = 1000,
    val userMessage: String = "",
    val logMessage: String = "",
    val indeterminate: Boolean = false,
    val phaseType: InstallProgressPhaseType = InstallProgressPhaseType.DOWNLOAD
  )

  /**
   * Starts at progress 0 of 1000 in the DOWNLOAD phase, so a new collector sees a valid value
   * before any install runs.
   */
  private val _installProgressFlow = MutableStateFlow(InstallProgress())

  /**
   * StateFlow [InstallProgress].  The [InstallProgress.userMessage] can be presented to a UI
   *
   *    lifecycleScope.launch {
   *      repeatOnLifecycle(Lifecycle.State.STARTED) {
   *      remoteAssetInstaller.installProgressFlow.collect {
   *          Timber.i(installLogProgress.logMessage)
   *        }
   *      }
   *    }
   */
  val installProgressFlow: StateFlow<InstallProgress> = _installProgressFlow

  /** LiveData of [InstallProgress]. [InstallProgress.userMessage] can be presented to a UI */
  @Deprecated("Use installProgressFlow instead")
  val installProgressLiveData = installProgressFlow.asLiveData()

  /**
   * Install a remote file.
   *
   * Downloads the remote file to [destinationUri], and invokes
   * a callback with the final File on disk.
   *
   * @param sourceUri URI of the remote file to download
   * @param destinationUri URI of where the DownloadManager stores the downloaded file
   * @param applicationName name of application displayed in DownloadManager (not needed if no update to notifications)
   * @param installItemName name of item being downloaded displayed in DownloadManager (not needed if no update to notifications)
   * @param cancelProcessorBlock optional function to execute when canceled
   * @param postDownloadProcessorBlock function to execute after download, must return true if finished, false
   *                            if failed, and modifies the installer file on disk in place (or return false and throw
   *                            an exception if you must and it is caught)
   * @return [InstallResult]
   */
  suspend fun install(
    sourceUri: String,
    destinationUri: String,
    applicationName: String,
    installItemName: String,
    cancelProcessorBlock: (File?) -> Unit = {},
    postDownloadProcessorBlock: suspend (destinationFile: File) -> Boolean
  ): InstallResult = coroutineScope {

    // Only one install may run per instance; a second concurrent call fails at once instead of
    // waiting, because both would share isCanceled and the progress flow.
    val locked = activeInstall.compareAndSet(false, true)
    if (!locked) {
      return@coroutineScope InstallResult(InstallResultType.FAIL)
    }

    try {

      //////////////////////////////////////////////////////////////
      // 0. Make sure we are reset, and not already canceled
      //////////////////////////////////////////////////////////////

      isCanceled.set(false)

      // Because the flag is reset just above, this only sees a cancel() issued from another thread
      // in the short gap since the reset.
      if (isCanceled.get()) {
        cancelProcessorBlock(null)

        return@coroutineScope InstallResult(InstallResultType.CANCELED)
      }

      //////////////////////////////////////////////////////////////
      // 1. Setup Download and Enqueue
      //////////////////////////////////////////////////////////////

      val androidDownloadId = this@RemoteAssetInstaller
        .createRequest(
          sourceUri,
          destinationUri,
          applicationName,
          installItemName
        )
        .run {
          // Checked after building the request but before enqueueing, so a cancel here never
          // leaves a queued system download behind.
          if (isCanceled.get()) {
            cancelProcessorBlock(null)

            return@coroutineScope InstallResult(InstallResultType.CANCELED)
          }

          this@RemoteAssetInstaller.downloadManagerHelper.enqueue(this)
        }

      //////////////////////////////////////////////////////////////
      // 2. Monitor initial Download
      //////////////////////////////////////////////////////////////

      val installResult = this@RemoteAssetInstaller
        .monitorDownloadProgress(androidDownloadId, installItemName, cancelProcessorBlock)


      //////////////////////////////////////////////////////////////
      // 3. (If not failed) Monitor Post-processing
      //////////////////////////////////////////////////////////////

      if (installResult.resultType != InstallResultType.FAIL) {
        // A canceled download also reaches this branch, since only FAIL is excluded;
        // post-processing then sees the still-set cancel flag and returns CANCELED without running
        // the processor.
        return@coroutineScope this@RemoteAssetInstaller
          .monitorPostProcessing(androidDownloadId, installItemName, cancelProcessorBlock, postDownloadProcessorBlock)
      } else {
        return@coroutineScope installResult
      }

    } finally {
      // Released on every exit path, including cancel returns and exceptions from the
      // post-processor, so a failed install never blocks later ones.
      activeInstall.set(false)
    }

  }

  fun createRequest(
    sourceUri: String,
    destinationUri: String,
    applicationName: String = "",
    installItemName: String = ""
  ): DownloadManager.Request {
    val downloadUri = Uri.parse(sourceUri)
    return DownloadManager.Request(downloadUri).apply {
      setTitle(installItemName)
      setDescription(applicationName)
      setDestinationUri(Uri.parse(destinationUri))
    }
  }

  /**
   * Cancel the download and/or post-processing, call the cancel-processor block if we have not yet copied to a destination
   */
  fun cancel() {
    // race condition if between check and the download completing, but this would be on a copy...
    // really only the case on a long copy
    isCanceled.set(true)
  }

  /**
   * Monitor download progress, blocking (*not something to call on the UI thread)
   */
  internal suspend fun monitorDownloadProgress(
    androidDownloadId: Long,
    installItemName: String,
    cancelProcessorBlock: (File?) -> Unit
  ): InstallResult = coroutineScope {
    var downloadProgress = this@RemoteAssetInstaller.downloadManagerHelper.getDownloadProgress(androidDownloadId)
    this@RemoteAssetInstaller.logDownloadProgress(downloadProgress, installItemName)

    // Polls every 100 ms until the helper reports the download finished; cancel() is only noticed
    // between polls, so it can take up to one interval to take effect.
    while (!this@RemoteAssetInstaller.downloadManagerHelper.isDownloadFinished(downloadProgress)) {
      if (isCanceled.get()) {
        // The system download is removed before the callback runs, and the callback gets null
        // because no local file is known yet.
        this@RemoteAssetInstaller.downloadManagerHelper.cancel(androidDownloadId)
        cancelProcessorBlock(null)
        return@coroutineScope InstallResult(InstallResultType.CANCELED)
      }
      delay(100)  // delay here (before the end) to avoid the high frequency re-emitting of what we were at

      downloadProgress = this@RemoteAssetInstaller.downloadManagerHelper.getDownloadProgress(androidDownloadId)
      this@RemoteAssetInstaller.logDownloadProgress(downloadProgress, installItemName)
    }

    // Block for download status
    return@coroutineScope this@RemoteAssetInstaller.downloadManagerHelper.getDownloadMetaData(androidDownloadId)?.run {
      val statusId = this.statusId
      val downloadUri = this.uri
      val localUri = this.localUri
      // A cancel that arrives after the download finished still wins over a successful status; the
      // callback receives the downloaded file.
      if (isCanceled.get()) {
        // URI.create throws on a malformed value, and File(URI) requires an absolute "file" scheme
        // URI, so a content or blank localUri raises here rather than returning a result.
        val cancelFile = File(URI.create(localUri))
        cancelProcessorBlock(cancelFile)
        return@coroutineScope InstallResult(InstallResultType.CANCELED)
      }

      Timber.i("Download Completed for [%s] -> [ %s] status [%d]  reason [%d]", downloadUri, localUri, statusId, this.reasonId)

      when (statusId) {
        DownloadManager.STATUS_SUCCESSFUL ->
          InstallResult(InstallResultType.SUCCESS)
        else ->
          handleDownloadFailure(this, installItemName)
      }
    } ?: InstallResult(InstallResultType.FAIL)
  }

  /**
   * Every failure reason, including insufficient space, gives the same non-retryable message with
   * the item name filled in.
   */
  private fun handleDownloadFailure(
    downloadMetaData: DownloadMetaData,
    installItemName: String
  ): InstallResult {

    return when (downloadMetaData.reasonId) {

      // This means we ran out of space - todo - go new route
      //   1. if we have enough on a sdcard, push a big flashing warning and
      //   2. pursue the hard install

      // https://developer.android.com/reference/android/app/DownloadManager.html#ERROR_INSUFFICIENT_SPACE
      DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
        InstallResult(
          InstallResultType.FAIL,
          application.getString(org.valnoria.mobile.download.R.string.download_file_failed, installItemName),  // todo - error message here
          false
        )
      }

      else -> InstallResult(
        InstallResultType.FAIL,
        application.getString(org.valnoria.mobile.download.R.string.download_file_failed, installItemName),
        false
      )
    }
  }


  /**
   * Monitor post processing progress, blocking (*not something to call on the UI thread)
   */
  internal suspend fun monitorPostProcessing(
    androidDownloadId: Long,
    installItemName: String,
    cancelProcessorBlock: (File?) -> Unit,
    postDownloadProcessorBlock: suspend (destinationFile: File) -> Boolean
  ): InstallResult = coroutineScope {

    this@RemoteAssetInstaller.logPostProcessing(installItemName)

    // A blank destination is reported as FAIL without calling either callback.
    val localUri = this@RemoteAssetInstaller.downloadManagerHelper.getDestinationUri(androidDownloadId)
    if (localUri.isBlank()) {
      return@coroutineScope InstallResult(InstallResultType.FAIL)
    }

    val destinationFile = File(URI.create(localUri))
    // Last cancel check; once the processor starts, cancel() no longer stops it and the
    // processor's own result decides the outcome.
    if (isCanceled.get()) {
      cancelProcessorBlock(destinationFile)
      return@coroutineScope InstallResult(InstallResultType.CANCELED)
    }

    // Invoke the processor
    val result = postDownloadProcessorBlock.invoke(destinationFile)

    // An exception thrown by the processor is not caught here; it propagates out of install()
    // after the lock is released.
    return@coroutineScope if (result) {
      InstallResult(InstallResultType.SUCCESS)
    } else {
      InstallResult(InstallResultType.FAIL)
    }
  }


  private fun logDownloadProgress(
    downloadProgress: DownloadProgress,
    installItemName: String
  ) {
    // Progress is reported against a fixed maximum of 1000, so the helper's progress value is
    // expected on that scale, e.g. 500 shows as half done.
    _installProgressFlow.value = InstallProgress(
      downloadProgress.progress,
      1000,
      application.getString(org.valnoria.mobile.download.R.string.downloading_x, installItemName),
      "",
      false,
      InstallProgressPhaseType.DOWNLOAD
    )
  }

  private fun logPostProcessing(installItemName: String) {
    // Post-processing has no measurable progress, so the flow switches to indeterminate with
    // progress and max both 0; collectors should check indeterminate before dividing by
    // maxProgress.
    _installProgressFlow.value = InstallProgress(
      0,
      0,
      application.getString(org.valnoria.mobile.download.R.string.downloading_x, installItemName),
      "",
      true,
      InstallProgressPhaseType.POST_PROCESSING
    )
  }

  enum class InstallResultType {
    SUCCESS,
    FAIL,
    CANCELED,
  }

  /**
   * retryAble is false on every result this class creates; message is only filled for download
   * failures.
   */
  data class InstallResult(
    val resultType: InstallResultType,
    val message: String = "",
    val retryAble: Boolean = false
  )
}
