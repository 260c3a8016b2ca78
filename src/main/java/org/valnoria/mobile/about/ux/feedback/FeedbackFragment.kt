/*
 * Shows a feedback form that takes a FeedbackDetail from its arguments, fills the name and email
 * from saved prefs and offers the detail's categories in a dropdown. The user can attach PNG or
 * JPEG images picked from the gallery. The attachment list lives in FeedbackViewModel, and an
 * observer redraws the chips in the flexbox each time that list changes. Submit checks the fields,
 * saves name and email, and passes the values to the view model, whose success event shows a toast
 * and goes back. Remote config must be set up and the argument supplied before the view is
 * created, or onViewCreated throws.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil

import timber.log.Timber

/**
 * Form for submitting feedback, with optional image attachments.
 */
class FeedbackFragment : Fragment() {

    //region Attributes
    private val feedbackUtil: FeedbackUtil by lazy { FeedbackUtil(requireActivity().application) }
    /**
     * The lazy values are built on first use and need the fragment attached, because they call
     * requireContext or requireActivity.
     */
    private val mimeTypeUtil: MimeTypeUtil by lazy { MimeTypeUtil(requireContext().contentResolver) }
    private val aboutPrefs: AboutPrefs by lazy { AboutPrefs(requireContext()) }
    /**
     * Only bindArguments sets this, and onViewCreated reads it, so a fragment created without
     * ARG_FEEDBACK_DETAIL throws UninitializedPropertyAccessException there.
     */
    private lateinit var feedbackCategories: ArrayList<String>

    //lateinit var views
    private lateinit var attachmentsFlexboxLayout: FlexboxLayout
    private lateinit var feedbackCategoryDropdown: TextInputLayout
    private lateinit var feedbackCategoryDropdownTextView: AutoCompleteTextView
    private lateinit var feedbackNameTextInputEditText: EditText
    private lateinit var feedbackEmailTextInputEditText: EditText
    private lateinit var feedbackDescriptionEditText: EditText
    private lateinit var feedbackEmailTextInputLayout: TextInputLayout
    private lateinit var feedbackDescriptionTextInputLayout: TextInputLayout

    /**
     * Scoped to this fragment, so attachments and feedbackDetail outlive configuration changes
     * while the views are rebuilt.
     */
    internal val viewModel: FeedbackViewModel by viewModels()
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
        activity?.setTitle(R.string.feedback_title)

        // The observers use the fragment as lifecycle owner, so LiveData delivers values only once
        // the fragment is started, after onViewCreated has bound the views they touch.
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.feedback_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachmentsFlexboxLayout = view.findViewById(R.id.attachmentsFlexboxLayout)
        feedbackCategoryDropdown = view.findViewById(R.id.feedbackCategoryDropdown)
        feedbackCategoryDropdownTextView = view.findViewById(R.id.feedbackCategoryDropdownTextView)
        feedbackNameTextInputEditText = view.findViewById(R.id.feedbackNameTextInputEditText)
        feedbackEmailTextInputEditText = view.findViewById(R.id.feedbackEmailTextInputEditText)
        feedbackDescriptionEditText = view.findViewById(R.id.feedbackDescriptionEditText)
        feedbackEmailTextInputLayout = view.findViewById(R.id.feedbackEmailTextInputLayout)
        feedbackDescriptionTextInputLayout = view.findViewById(R.id.feedbackDescriptionTextInputLayout)

        // Runs before any other setup so a missing configuration fails fast with
        // IllegalStateException.
        verifyFeedbackIsSetup()

        // The theme is checked only on first creation; a restored instance skips the check.
        if (savedInstanceState == null) {
            validateTheme(requireActivity().theme)
        }

        // Must run before the adapter below is built, since that adapter reads feedbackCategories.
        arguments?.let { bindArguments(it) }

        // Pre-fills the name and email the user entered on their last submit attempt, which
        // onOptionsItemSelected saves.
        feedbackNameTextInputEditText.setText(aboutPrefs.getFeedbackSenderName())
        feedbackEmailTextInputEditText.setText(aboutPrefs.getFeedbackSenderEmail())

        val adapter = ArrayAdapter(
            activity as Context,
            android.R.layout.simple_spinner_dropdown_item,
            feedbackCategories
        )
        feedbackCategoryDropdownTextView.setAdapter(adapter)
    }

    /**
     * isBlank treats empty and whitespace-only values alike, so any of the three being blank
     * throws.
     */
    private fun verifyFeedbackIsSetup() {
        val feedbackRemoteConfigPrefs = AboutRemoteConfigPrefs(requireContext())
        if (feedbackRemoteConfigPrefs.getFeedbackBaseUrl().isBlank()
            || feedbackRemoteConfigPrefs.getFeedbackUsername().isBlank()
            || feedbackRemoteConfigPrefs.getFeedbackPassword().isBlank()) {
            throw IllegalStateException("You must call FeedbackRemoteConfigSync.setup() with your app's and username and password BEFORE using the FeedbackFragment. If you have, please verify you've provided a valid feedback base url, username, and/or password.")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Tinting comes after inflation so the menu icons exist; it is skipped when the fragment
        // is detached.
        context?.let { DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.feedbackMenuIconsTint) }
    }

    /**
     * Attach and submit both return true even when validation fails; every other item goes to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.feedback_attach ->
                getImageFromGallery()
            R.id.feedback_submit ->
                if (feedbackFormValidation()) {
                    val senderName = feedbackNameTextInputEditText.text.toString()
                    val senderEmail = feedbackEmailTextInputEditText.text.toString()
                    // Name and email are stored before the request is sent, so they persist
                    // whether or not submission succeeds.
                    aboutPrefs.setFeedbackSenderName(senderName)
                    aboutPrefs.setFeedbackSenderEmail(senderEmail)
                    viewModel.submitFeedback(
                        senderName,
                        senderEmail,
                        feedbackCategoryDropdownTextView.text.toString(),
                        feedbackDescriptionEditText.text.toString()
                    )
                }
            else ->
                return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result for the attachment button
        if (requestCode == SELECT_IMAGE_INTENT) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK && data != null) {
                // A multi-select pick returns clipData, and a single pick may return only data, so
                // clipData is checked first.
                val clipData = data.clipData
                val imgUri = data.data

                if (clipData != null) {
                    val imageUrisCount = clipData.itemCount
                    for (i in 0 until imageUrisCount) {
                        val imgUriClipData = clipData.getItemAt(i)
                        val attachmentTextViewUri = imgUriClipData.uri
                        val mimeType: String? = mimeTypeUtil.getMimeType(attachmentTextViewUri)
                        // A null mime type matches neither constant, so unknown content is
                        // rejected like any other non-image.
                        if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType
                            || mimeType == MimeTypeUtil.MediaType.JPEG.mimeType) {
                            viewModel.addAttachment(attachmentTextViewUri)
                        } else {
                            Toast.makeText(
                                activity, getString(R.string.feedback_form_attachment_failed),
                                Toast.LENGTH_LONG
                            ).show()
                            // Stops at the first non-image item; images earlier in the selection
                            // have already been added and stay attached.
                            break
                        }
                    }
                } else if (imgUri != null) {
                    val mimeType: String? = mimeTypeUtil.getMimeType(imgUri)
                    if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType
                        || mimeType == MimeTypeUtil.MediaType.JPEG.mimeType) {
                        viewModel.addAttachment(imgUri)
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.feedback_form_attachment_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else {
            // Handle failed response
            if (resultCode == RESULT_CANCELED) {
                // Reached only for other request codes; cancelling the image picker itself falls
                // in the branch above and does nothing.
                Toast.makeText(activity, getText(R.string.feedback_unable_to_load_image), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Each pair holds a theme attribute and the name used in the error message.
     */
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = listOf(
        Pair(R.attr.feedbackHintColor, "feedbackHintColor"),
        Pair(R.attr.feedbackTextColor, "feedbackTextColor"),
        Pair(R.attr.feedbackTextInputLayoutColor, "feedbackTextInputLayoutColor"),
        Pair(R.attr.feedbackMenuIconsTint, "feedbackAttachFileTint"),
        Pair(R.attr.feedbackAttachmentBackgroundColor, "feedbackAttachmentBackgroundColor"),
        Pair(R.attr.feedbackAttachmentColor, "feedbackAttachmentColor"),
        Pair(R.attr.feedbackAttachmentTextColor, "feedbackAttachmentTextColor")
    )) {
        // One TypedValue is reused for every lookup, because only resolveAttribute's boolean
        // result matters here.
        val typedValue = TypedValue()
        // Keeps the attributes the theme cannot resolve and throws Resources.NotFoundException
        // naming the first; if feedbackTextColor and feedbackAttachmentColor were both missing,
        // the message names feedbackTextColor.
        attrs
            .filter { !theme.resolveAttribute(it.first!!, typedValue, true) }
            .also { filteredAttrs ->
                filteredAttrs
                    .firstOrNull()
                    ?.let { throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme") }
            }
    }
    //endregion

    //region Observers
    private inner class AttachmentListObserver : Observer<List<FeedbackViewModel.AttachmentItem>> {
        /**
         * Rebuilds every chip on each change instead of diffing, so the layout always mirrors the
         * current list.
         */
        override fun onChanged(attachmentItems: List<FeedbackViewModel.AttachmentItem>?) {
            if (attachmentItems == null) {
                return
            }

            // Clearing first keeps chips from an earlier emission from being duplicated.
            attachmentsFlexboxLayout.removeAllViews()

            for (attachmentItem in attachmentItems) {
                if (attachmentItem.uri == null) {
                    // An item with a null uri is removed from the view model instead of being
                    // drawn.
                    viewModel.removeAttachment(attachmentItem)
                } else {
                    val lp = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // getDimension returns pixels, truncated to Int, and the same margin is
                    // applied on all four sides.
                    val margin = resources.getDimension(R.dimen.feedback_margin_8).toInt()
                    lp.setMargins(margin, margin, margin, margin)
                    val v = LayoutInflater.from(activity)
                        .inflate(R.layout.feedback_attachment_text_view, attachmentsFlexboxLayout, false)
                    val attachmentTextView = v as TextView
                    // The chip label is the uri's last path segment.
                    attachmentTextView.text = attachmentItem.uri!!.lastPathSegment
                    attachmentTextView.layoutParams = lp
                    attachmentTextView.setOnClickListener {
                        val pathUri = Uri.parse(attachmentItem.uri!!.toString())
                        showAttachmentInGallery(pathUri)
                    }
                    // A long press asks for confirmation, and only the positive button removes the
                    // item from the view model.
                    attachmentTextView.setOnLongClickListener {
                        AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.feedback_form_clear_attachment_dialog_title))
                            .setMessage(getString(R.string.feedback_form_clear_attachment_dialog_body))
                            .setPositiveButton(android.R.string.yes) { _, _ -> viewModel.removeAttachment(attachmentItem) }
                            .setNegativeButton(android.R.string.no) { _, _ -> }
                            .show()

                        // Returning true consumes the long press, so a plain click does not also
                        // fire.
                        true
                    }
                    attachmentsFlexboxLayout.addView(attachmentTextView)
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.attachmentListLiveData.observe(this, AttachmentListObserver())
        // Only a non-null true reacts; false or null emissions are ignored.
        viewModel.onFeedbackSuccessEvent.observe(this, object: Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t != null && t) {
                    // The success message is formatted with the application name from
                    // feedbackDetail, then the screen is closed through the activity's back
                    // handling.
                    Toast.makeText(activity, resources.getString(R.string.feedback_submit_success, viewModel.feedbackDetail.applicationInformation.name), Toast.LENGTH_LONG).show()
                    activity?.onBackPressed()
                }
            }
        })
    }
    //endregion

    //region Helpers
    private fun feedbackFormValidation(): Boolean {
        // All three checks always run, so every invalid field shows its error at once instead of
        // stopping at the first.
        var isValidForSubmission = true
        if (!feedbackUtil.isEmailValid(feedbackEmailTextInputEditText.text.toString())) {
            feedbackEmailTextInputLayout.error = resources.getString(R.string.feedback_email_reminder)
            isValidForSubmission = false
        } else {
            // Disabling error mode clears any message left from an earlier failed attempt.
            feedbackEmailTextInputLayout.isErrorEnabled = false
        }
        // A blank category, including whitespace only, counts as none chosen.
        if (feedbackCategoryDropdownTextView.text.isBlank()) {
            feedbackCategoryDropdown.error = resources.getString(R.string.feedback_category_reminder)
            isValidForSubmission = false
        } else {
            feedbackCategoryDropdown.isErrorEnabled = false
        }
        // isNullOrEmpty lets a whitespace-only description pass; only empty text is refused.
        if (feedbackDescriptionEditText.text.isNullOrEmpty()) {
            feedbackDescriptionTextInputLayout.error =
                resources.getString(R.string.feedback_description_error)
            isValidForSubmission = false
        } else {
            feedbackDescriptionTextInputLayout.isErrorEnabled = false
            // The limit is strict: 1000 characters pass, while 1001 set the length error.
            if ((feedbackDescriptionEditText.text?.length ?: 0) > FEEDBACK_DESC_MAX_LENGTH) {
                feedbackDescriptionTextInputLayout.error =
                    resources.getString(R.string.feedback_description_length_error)
                isValidForSubmission = false
            } else {
                feedbackDescriptionTextInputLayout.isErrorEnabled = false
            }
        }

        return isValidForSubmission
    }

    internal fun showAttachmentInGallery(uri: Uri) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            // Read permission lets the receiving viewer open a content uri that came from the
            // picker.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(Uri.parse(uri.toString()), "image/*")
        }.also { intent ->
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // With no app able to view images, the failure is logged and a toast is shown if
                // the fragment is still attached.
                Timber.e(e, "Failed to launch $intent")
                context?.let {
                    Toast.makeText(
                        it,
                        R.string.not_available,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun getImageFromGallery() {
        // ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the picker return one uri or several
        // through clipData.
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        // The result arrives in onActivityResult, which matches it by SELECT_IMAGE_INTENT.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE_INTENT)
    }

    private fun bindArguments(bundle: Bundle) {
        // Without the key nothing is bound, which leaves feedbackCategories uninitialized.
        if (bundle.containsKey(ARG_FEEDBACK_DETAIL)) {
            viewModel.feedbackDetail = bundle.getSerializable(ARG_FEEDBACK_DETAIL) as FeedbackDetail
            // The cast requires categories to be an ArrayList at runtime; any other list type
            // throws ClassCastException.
            feedbackCategories = viewModel.feedbackDetail.categories as ArrayList<String>
        }
    }
    //endregion

    data class AttachmentBubbleTextView(val name: String, val uri: Uri)

    companion object {
        private const val ARG_FEEDBACK_DETAIL = "ARG_FEEDBACK_DETAIL"
        /**
         * Request code shared by getImageFromGallery and onActivityResult to recognize the picker
         * result.
         */
        private const val SELECT_IMAGE_INTENT = 100
        private const val FEEDBACK_DESC_MAX_LENGTH = 1000

        /**
         * The simple class name, available as a tag for the fragment.
         */
        val TAG: String = FeedbackFragment::class.java.simpleName

        /**
         * Puts the FeedbackDetail in the arguments under ARG_FEEDBACK_DETAIL, which bindArguments
         * later reads back through getSerializable.
         */
        fun newInstance(feedbackDetail: FeedbackDetail): FeedbackFragment {
            val bundle = Bundle()
            bundle.putSerializable(ARG_FEEDBACK_DETAIL, feedbackDetail)

            val fragment = FeedbackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
