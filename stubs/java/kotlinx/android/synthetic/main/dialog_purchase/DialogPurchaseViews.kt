/*
 * Replacement for the Kotlin Android Extensions' synthetic view accessors of layout dialog_purchase
 * (made by the Gradle plugin, which this build has not): only the views this app reads, found by
 * id in a View or in a support Fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_purchase

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import org.valnoria.media.R

val View.errorTextView: TextView
    get() = findViewById(R.id.errorTextView)

val View.loadingSpinnerView: ProgressBar
    get() = findViewById(R.id.loadingSpinnerView)

val View.productRecyclerView: RecyclerView
    get() = findViewById(R.id.productRecyclerView)

/**
 * Finds the view on every read; the plugin's Fragment accessors cache it.
 */
val Fragment.errorTextView: TextView
    get() = view!!.errorTextView

val Fragment.loadingSpinnerView: ProgressBar
    get() = view!!.loadingSpinnerView

val Fragment.productRecyclerView: RecyclerView
    get() = view!!.productRecyclerView
