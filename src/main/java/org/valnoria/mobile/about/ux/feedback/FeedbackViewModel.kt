/*
 * Holds the state of a feedback form. Attachments the user picks are kept in a LiveData list. On
 * submit, the form fields, those attachments and the app's own files go to FeedbackUtil, and a
 * success event is then posted. The app's files are shared as FileProvider URIs readable by the
 * target package. A remote config sync starts when the ViewModel is created, and feedbackDetail
 * must be assigned before submitting.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil

class FeedbackViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val feedbackRemoteConfig = FeedbackRemoteConfigSync(application)

    val onFeedbackSuccessEvent = MutableLiveData<Boolean>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackDetail: FeedbackDetail

    private val feedbackUtil = FeedbackUtil(application)

    val attachmentListLiveData = MutableLiveData<List<AttachmentItem>>()

    init {
        // Launched once per instance and cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            feedbackRemoteConfig.syncFeedbackIfExpired()
        }
    }

    fun submitFeedback(senderName: String, senderEmail: String, category: String, description: String) {
        feedbackUtil.sendFeedback(
            feedbackDetail = feedbackDetail,
            senderName = senderName,
            senderEmail = senderEmail,
            category = category,
            description = description,
            attachments = attachmentListLiveData.value,
            appAttachments = feedbackDetail.attachments?.map { AttachmentItem(it.name, getFileUri((it))) },
        )

        // An exception from sendFeedback skips this line, so no success event is posted.
        onFeedbackSuccessEvent.value = true
    }

    fun addAttachment(uri: Uri) {
        val filename = feedbackUtil.getImageName(uri)

        val list = attachmentListLiveData.value?.toMutableList() ?: mutableListOf()
        // Data class equality compares both name and uri, so re-adding the same file is ignored.
        if (list.contains(AttachmentItem(filename, uri))) return

        list.add(AttachmentItem(filename, uri))
        attachmentListLiveData.value = list
    }

    /**
     * Removes every item with this name, so two files sharing a name both go. Does nothing if no
     * list was ever set.
     */
    fun removeAttachment(name: String) {
        val list = attachmentListLiveData.value?.toMutableList() ?: return

        val iter = list.iterator()
        while (iter.hasNext()) {
            val (itemName, _) = iter.next()
            if (itemName == name) {
                iter.remove()
            }
        }

        attachmentListLiveData.value = list
    }

    private fun getFileUri(file: File): Uri {
        val context = getApplication<Application>()
        // A null authority throws IllegalStateException, which aborts submitFeedback.
        val authority = checkNotNull(feedbackDetail.authority) { "Missing authority" }

        val uri = FileProvider.getUriForFile(context, authority, file)
        context.grantUriPermission(feedbackDetail.applicationInformation.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return uri
    }

    data class AttachmentItem(val name: String, val uri: Uri)
}
