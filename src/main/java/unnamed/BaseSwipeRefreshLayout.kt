package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

/**
 * Pull-to-refresh container: dragging the content down past [triggerDistance] starts a refresh.
 * While pulling, [refreshListeners] get the pull progress (1 at the trigger distance); when a pull
 * starts a refresh, [offsetListeners] and the refresh listener are told. The indicator is the child
 * added with [LayoutParams]; it slides in above the content.
 */
open class BaseSwipeRefreshLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr), AnimationTarget {

    val refreshListeners: MutableList<(Float) -> Unit> = ArrayList()
    val offsetListeners: MutableList<() -> Unit> = ArrayList()

    private var onRefreshListener: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false
    private var offsetAnimator: ValueAnimator? = null

    /** Pull distance in pixels at which releasing starts a refresh: 64dp. */
    val triggerDistance: Float = 64 * resources.displayMetrics.density

    /** How far the content is pulled down, in pixels. */
    var currentOffset = 0f
        private set

    var isRefreshing = false
        @JvmName("changeRefreshing")
        set(refreshing) {
            if (field == refreshing) {
                return
            }
            field = refreshing
            if (refreshing) startRefreshing() else stopRefreshing()
        }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    /** Holds the indicator at the trigger distance while refreshing. */
    open fun startRefreshing() {
        animateOffsetTo(triggerDistance)
    }

    /** Slides the content and the indicator back to rest. */
    open fun stopRefreshing() {
        animateOffsetTo(0f)
    }

    override fun update(value: Float) {
        setOffset(value)
    }

    private fun animateOffsetTo(target: Float) {
        offsetAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(currentOffset, target)
        animator.duration = 200L
        animator.addUpdateListener(AnimatorFloatUpdateListener(animator, this, 1f))
        offsetAnimator = animator
        animator.start()
    }

    private fun setOffset(offset: Float) {
        currentOffset = offset
        val progress = offset / triggerDistance
        for (listener in refreshListeners.toList()) {
            listener(progress)
        }
        requestLayout()
    }

    private fun indicator(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.layoutParams is LayoutParams }

    private fun content(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.layoutParams !is LayoutParams }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isRefreshing) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val canScrollUp = content()?.canScrollVertically(-1) ?: false
                if (!canScrollUp && event.y - downY > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isRefreshing) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Half of the finger's travel, so the pull feels resistant; capped at 1.5 times the
                // trigger distance.
                setOffset(min(max(0f, (event.y - downY) / 2f), triggerDistance * 1.5f))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && currentOffset >= triggerDistance) {
                    isRefreshing = true
                    for (listener in offsetListeners.toList()) {
                        listener()
                    }
                    onRefreshListener?.invoke()
                } else {
                    animateOffsetTo(0f)
                }
                return true
            }
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams
            if (params is LayoutParams) {
                child.measure(
                    getChildMeasureSpec(widthMeasureSpec, 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, params.height)
                )
            } else {
                child.measure(
                    MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val offset = currentOffset.toInt()
        content()?.let {
            it.layout(paddingLeft, paddingTop + offset, paddingLeft + it.measuredWidth, paddingTop + offset + it.measuredHeight)
        }
        indicator()?.let {
            val left = (width - it.measuredWidth) / 2
            // The indicator sits just above the top edge at rest and comes down with the pull.
            val top = offset - it.measuredHeight
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }
    }

    init {
        isChildrenDrawingOrderEnabled = true
    }

    /** The indicator is drawn last, over the content. */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val indicatorIndex = indexOfChild(indicator() ?: return drawingPosition)
        return when {
            drawingPosition == childCount - 1 -> indicatorIndex
            drawingPosition >= indicatorIndex -> drawingPosition + 1
            else -> drawingPosition
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = MarginLayoutParams(p)

    /** Marks the refresh indicator among the children. */
    class LayoutParams(source: ViewGroup.LayoutParams) : MarginLayoutParams(source)
}
