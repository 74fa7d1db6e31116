package com.lee.module_base.base.slice

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import org.greenrobot.eventbus.EventBus

/**
 * A slice is a self-contained part of a screen: its own layout, logic and event subscriptions.
 * The host (a SliceActivity, SliceFragment or dialog) sets the activity, creates the view with
 * onCreateSliceView, runs initialData once, places the view and forwards its lifecycle calls.
 *
 * The root view gets a generated id (getId) so that the host can constrain it.
 */
abstract class BaseSlice<A : Activity> @JvmOverloads constructor(activity: A? = null) {

    /**
     * Called back by hide(callback) once the slice is hidden (after its close animation).
     */
    fun interface HideCallback {
        fun onHide(isClose: Boolean)
    }

    /** The host activity; set by the host before the view is created. */
    lateinit var activity: A

    /** The slice's root view; set by onCreateSliceView. */
    protected lateinit var mRootView: View

    private var mFragmentContext: Fragment? = null
    private var pendingHideCallback: HideCallback? = null
    private var closeAnimCallback: HideCallback? = null

    private var viewId = View.NO_ID
    private var initialized = false
    private var eventRegistered = false
    private var animating = false

    init {
        if (activity != null) this.activity = activity
    }

    protected abstract fun getLayoutId(): Int

    /**
     * Finds views and wires the slice up; runs once, after the view exists.
     */
    protected abstract fun initData()

    /**
     * Inflates the slice's layout without a parent.
     */
    open fun onCreateSliceView(inflater: LayoutInflater): View = onCreateSliceView(inflater, null)

    /**
     * Inflates the slice's layout with the parent's layout params (not attached) and gives the
     * root an id when it has none.
     */
    open fun onCreateSliceView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = inflater.inflate(getLayoutId(), parent, false)
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        viewId = view.id
        mRootView = view
        return view
    }

    /**
     * Runs initData the first time only.
     */
    fun initialData() {
        if (initialized) return
        initialized = true
        initData()
    }

    /**
     * The id of the slice's root view (View.NO_ID before the view exists).
     */
    open fun getId(): Int = viewId

    /** The slice's root view (Java: getRootView()). */
    val rootView: View
        get() = mRootView

    fun isViewCreated(): Boolean = this::mRootView.isInitialized

    fun <T : View> findViewById(id: Int): T? = mRootView.findViewById<T>(id)

    /**
     * Subscribes the slice to EventBus; onDestroy unsubscribes it.
     */
    fun registerEvent() {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(this)) bus.register(this)
        eventRegistered = true
    }

    fun unregisterEvent() {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) bus.unregister(this)
        eventRegistered = false
    }

    fun isShow(): Boolean = isViewCreated() && mRootView.visibility == View.VISIBLE

    protected open fun getOpenAnim(): Animation? = null

    protected open fun getCloseAnim(): Animation? = null

    open fun show() {
        show(true)
    }

    /**
     * Makes the slice visible, with its open animation when anim is true and it has one.
     */
    open fun show(anim: Boolean) {
        if (!isViewCreated()) return
        mRootView.clearAnimation()
        animating = false
        mRootView.visibility = View.VISIBLE
        if (anim) {
            getOpenAnim()?.let { mRootView.startAnimation(it) }
        }
    }

    open fun hide() {
        hide(true)
    }

    /**
     * Hides the slice, after its close animation when anim is true and it has one.
     */
    open fun hide(anim: Boolean) {
        val callback = pendingHideCallback
        pendingHideCallback = null
        hideInternal(anim, callback)
    }

    /**
     * Hides the slice (through hide(true), so overrides run) and reports when it is hidden.
     */
    open fun hide(callback: HideCallback?) {
        pendingHideCallback = callback
        hide(true)
        // An override that did not reach the base hide still owes the callback.
        pendingHideCallback?.let {
            pendingHideCallback = null
            it.onHide(!isShow())
        }
    }

    private fun hideInternal(anim: Boolean, callback: HideCallback?) {
        if (!isViewCreated()) {
            callback?.onHide(true)
            return
        }
        val closeAnim = if (anim && mRootView.visibility == View.VISIBLE) getCloseAnim() else null
        if (closeAnim == null) {
            mRootView.clearAnimation()
            mRootView.visibility = View.GONE
            callback?.onHide(true)
            return
        }
        if (animating) {
            if (callback != null) {
                val previous = closeAnimCallback
                closeAnimCallback = if (previous == null) callback else HideCallback { isClose ->
                    previous.onHide(isClose)
                    callback.onHide(isClose)
                }
            }
            return
        }
        animating = true
        closeAnimCallback = callback
        closeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                animating = false
                mRootView.visibility = View.GONE
                val endCallback = closeAnimCallback
                closeAnimCallback = null
                endCallback?.onHide(true)
            }
        })
        mRootView.startAnimation(closeAnim)
    }

    /**
     * Called when the slice is shown inside a dialog fragment.
     */
    open fun setFragmentContext(fragment: Fragment) {
        mFragmentContext = fragment
    }

    /** The fragment hosting the slice when it is shown inside a dialog. */
    fun getFragmentContext(): Fragment? = mFragmentContext

    /** The host received a new intent. */
    open fun onNewIntent() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    /**
     * Asks the host to close the slice: posts BaseEvent(EVENT_CLOSE_ROOM_DIALOG, this), on which
     * the dialog holding this slice dismisses itself.
     */
    open fun onClose() {
        EventBus.getDefault().post(BaseEvent(EventKey.EVENT_CLOSE_ROOM_DIALOG, this))
    }

    open fun onDestroy() {
        if (eventRegistered) unregisterEvent()
        if (isViewCreated()) mRootView.clearAnimation()
    }
}
