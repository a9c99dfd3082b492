/*
 * Drives the PIN pad screen: it lays out the pad for one of three screen configurations, wires
 * keypad, continue, cancel and card-selector actions to the CardPinViewInterface, and lets the
 * user drag the pad by its top handle. The constructor runs layout, background and listener setup
 * in that order, so all configuration happens once at creation. Touches on the drag handle go
 * through handleTouch, which records an offset on ACTION_DOWN and moves the container on
 * ACTION_MOVE, clamped against the root size. Most view work is skipped when binding is null, but
 * getContext and onPinCancelled throw instead.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.daltatec.spoc.payapp.R

internal class DraggablePinPadController(
    private val binding: PinPadBinding?,
    private val viewModel: PaymentsViewModel?,
    private val cardPinView: CardPinViewInterface,
    screenConfiguration: ScreenConfiguration
) {
    companion object

    /**
     * Difference between the container's position and the finger's raw screen position, captured
     * on ACTION_DOWN and added back on every move.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f

    /**
     * Passed to the debounced cancel listener on the keypad, while CLICK_DELAY goes to the
     * debounced continue button listener.
     */
    private val CANCEL_DELAY = 5000L
    private val CLICK_DELAY = 700L
    private val horizontalBoundsLazy =
        LazyFactory.create { BoundsFactory.create(0f, getMaxDragX()) }
    private val verticalBoundsLazy = LazyFactory.create { BoundsFactory.create(0f, getMaxDragY()) }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the delays and bound
     * holders above must stay declared before this block because initialize reads them.
     */
    init {
        applyScreenLayout(screenConfiguration)
        applyOverlayBackground(screenConfiguration)
        initialize()
    }

    /**
     * Consumes DOWN and MOVE so the rest of the gesture keeps arriving here. UP returns whatever
     * performClick reports, so normal click handling still runs. Other actions such as
     * ACTION_CANCEL are left unhandled.
     */
    fun handleTouch(view: View, event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onDragStart(event)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                onDrag(event)
                true
            }

            MotionEvent.ACTION_UP -> view.performClick()
            else -> false
        }
    }


    /**
     * Every caller reaches the context through the binding. Once the binding is cleared, this
     * throws instead of returning null.
     */
    private fun getContext(): Context {
        return binding?.clRoot?.context ?: throw IllegalStateException("Binding already cleared out")
    }

    /**
     * The trailing let follows a plain let rather than ?.let, so onListenersBound is reported even
     * when binding is null.
     */
    private fun bindListeners() = binding?.let { nd ->
        nd.keyboardPin.apply {
            setListener { newValue: String ->
                cardPinView.onPinChanged(newValue)
            }

            // Continue and cancel keypad listeners are attached only when the view model reports
            // the order as enabled. A null view model counts as disabled.
            if (isPinInputEnabled()) {
                // The keypad's continue action is routed to onPinCancelled, which detaches the
                // cancel listener before forwarding a continue click.
                setOnContinueListener {
                    onPinCancelled()
                }

                setOnCancelListener(object : DebouncedCancelListener(CANCEL_DELAY) {
                    override fun onCancel() {
                        cardPinView.onKeyboardCancel()
                    }
                })
            }
        }

        nd.btnContinue.setOnClickListener(object : DebouncedClickListener(CLICK_DELAY) {
            override fun onDebouncedClick(view: View) {
                cardPinView.onContinueClicked()
            }
        })

        // Only the top drag handle starts drags, and applyOverlayBackground shows that handle only
        // in FLOATING_OVERLAY.
        nd.clTopDragHandle.setOnTouchListener { view, event ->
            this.handleTouch(view, event)
        }
    }.let {
        cardPinView.onListenersBound()
    }

    private fun onPinCancelled() {
        // Clearing the cancel listener first means a later keypad cancel no longer reaches
        // onKeyboardCancel. Binding must be non-null here, or !! throws.
        binding!!.keyboardPin.setOnCancelListener(null)
        cardPinView.onContinueClicked()
    }

    private fun setupCancelButton() = binding?.layoutToolbar?.let { toolbar ->
        toolbar.apply {
            ivStartAction.visibility = View.GONE
            ivEndAction.visibility = View.GONE

            tvCancel.apply {
                isFocusable = false

                setOnClickListener {
                    cardPinView.onCancelClicked()
                }
            }
        }

        return@let
    }

    /**
     * Listeners are bound before the card selector is configured, so onListenersBound is reported
     * before showCardSelector changes offline mode or click handlers.
     */
    private fun initialize() {
        bindListeners()
        updateCardSelectorState()
        setupCancelButton()
        updateTexts()
    }

    /**
     * The new position is the finger position plus the stored offset. Example: a root 1080 wide
     * with a container 323 wide gives max X 757. Finger rawX 900 with offset -50 gives 850, which
     * is above the range, so x snaps to 757. A value inside 0..757 is used as is. A negative value
     * matches neither branch, so the container keeps its current x. Y follows the same rule
     * against the heights.
     */
    private fun onDrag(event: MotionEvent) = binding?.run {
        var newX = event.rawX + dragOffsetX
        var newY = event.rawY + dragOffsetY

        clDraggableContainer.run {
            x = if (newX in getHorizontalBounds()) newX
            else if (newX in getMaxDragX()..Float.MAX_VALUE) getMaxDragX()
            else clDraggableContainer.x

            y = if (newY in getVerticalBounds()) newY
            else if (newY in getMaxDragY()..Float.MAX_VALUE) getMaxDragY()
            else clDraggableContainer.y
        }
    }

    /**
     * Stores the gap between the container's corner and the touch point so the pad does not jump
     * under the finger. Container x 100 with touch rawX 250 gives offset -150, so a move to rawX
     * 300 places x at 150. The hint is hidden on the first touch.
     */
    fun onDragStart(event: MotionEvent) = binding?.run {
        lavHint.visibility = View.GONE

        // Calculate drag offset
        dragOffsetX = clDraggableContainer.x - event.rawX
        dragOffsetY = clDraggableContainer.y - event.rawY
    }

    /**
     * The surrounding let already ensures binding is non-null, so the getContext calls here cannot
     * throw.
     */
    private fun updateTexts() {
        binding?.let {
            it.btnContinue?.text = DisplayUtils.getString(getContext(), R.string.Continue)
            it.layoutToolbar?.tvCancel?.text = DisplayUtils.getString(getContext(), R.string.cancel)
            it.tvPinEnter?.text = DisplayUtils.getString(getContext(), R.string.pin_enter)
        }
    }

    /**
     * A null view model counts the same as disabled loyalty and hides the selector.
     */
    private fun updateCardSelectorState() {
        if (viewModel?.isLoyaltyEnabled() == true) {
            showCardSelector()
        } else {
            hideCardSelector()
        }
    }

    private fun showCardSelector() {
        binding?.tvCardApplication?.visibility = View.VISIBLE

        // Offline mode is turned off in the view model even when binding is null, since this call
        // sits outside the binding checks.
        viewModel?.setOfflineMode(false)

        binding?.let { nd ->
            nd.tvCardApplication.setOnClickListener(
                if (viewModel?.isSaleAllowed() == true) View.OnClickListener { onRetryClicked(it) } else null
            )

            // Without a pending payment, or without a view model, the selector shows a prompt with
            // card and arrow icons and stops here. Reaching viewModel.run below therefore means
            // viewModel is non-null, which lets the compiler smart-cast it.
            if (viewModel?.hasPendingPayment() != true) {
                nd.tvCardApplication.setText(DisplayUtils.getString(getContext(), R.string.choose_card_application))

                nd.tvCardApplication.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    IntentLauncher.getDrawable(getContext(), R.drawable.card_color_primary),
                    null,
                    IntentLauncher.getDrawable(getContext(), R.drawable.ic_arrow_down),
                    null
                )

                return
            }

            viewModel.run {
                nd.tvCardApplication.setText(getPaymentIdentifier())

                // The arrow is dropped when no sale is allowed, matching the cleared click
                // listener above.
                val arrowDrawable = if (isSaleAllowed()) {
                    IntentLauncher.getDrawable(nd.clRoot.context, R.drawable.ic_arrow_down)
                } else {
                    null
                }

                // setCompoundDrawablesRelative uses each drawable's own bounds, so the start icon
                // is sized here to icon_large by icon_normal. If getDrawable returns null for the
                // getTipDisplayAmount resource, the start slot stays empty.
                val endTextIcon = IntentLauncher.getDrawable(nd.clRoot.context, getTipDisplayAmount())?.apply {
                    setBounds(
                        0,
                        0,
                        nd.clRoot.context.resources.getDimensionPixelSize(R.dimen.icon_large),
                        nd.clRoot.context.resources.getDimensionPixelSize(R.dimen.icon_normal)
                    )
                }

                nd.tvCardApplication.setCompoundDrawablesRelative(endTextIcon, null, arrowDrawable, null)
            }
        }
    }

    /**
     * Hides the selector and drops its click listener so a hidden selector cannot trigger
     * onRetryClicked.
     */
    private fun hideCardSelector() = binding?.let { nd: PinPadBinding ->
        nd.tvCardApplication?.let { tvCardSelector ->
            tvCardSelector.visibility = View.GONE
            tvCardSelector.setOnClickListener(null)
            return@let
        }
        return@let
    }

    /**
     * Largest x that keeps the container inside the root, for example 1080 - 323 = 757. It falls
     * back to 0 through orDefault when binding is null, and getMaxDragY does the same for heights.
     */
    private fun getMaxDragX(): Float = binding?.run { root.width - clDraggableContainer.width }
        .orDefault(0)
        .toFloat()

    private fun getMaxDragY(): Float = binding?.run { root.height - clDraggableContainer.height }
        .orDefault(0)
        .toFloat()

    private fun getHorizontalBounds(): Bounds<Float> = horizontalBoundsLazy.value

    private fun getVerticalBounds(): Bounds<Float> = verticalBoundsLazy.value

    private fun isPinInputEnabled(): Boolean = viewModel?.isOrderEnabled() == true

    /**
     * FULLSCREEN stretches the container to its constraints. Both overlay configurations share the
     * fixed-size floating layout and differ only in applyOverlayBackground.
     */
    private fun applyScreenLayout(screenConfiguration: ScreenConfiguration) {
        // Apply preset designs based on screen configuration
        when (screenConfiguration) {
            ScreenConfiguration.FULLSCREEN -> {
                binding?.let { nd ->
                    val fullscreenConstraints = ConstraintSet()
                    // Cloning first copies the root's current constraints, so applyTo changes only
                    // the container's size rules and keeps everything else.
                    fullscreenConstraints.clone(nd.clRoot)
                    fullscreenConstraints.apply {
                        constrainWidth(
                            R.id.clDraggableContainer,
                            ConstraintSet.MATCH_CONSTRAINT_SPREAD
                        )
                        constrainHeight(
                            R.id.clDraggableContainer,
                            ConstraintSet.MATCH_CONSTRAINT_SPREAD
                        )
                        constrainMaxHeight(
                            R.id.clDraggableContainer,
                            ConstraintSet.MATCH_CONSTRAINT_SPREAD
                        )
                        applyTo(nd.clRoot)
                    }
                }
            }

            ScreenConfiguration.STATIC_OVERLAY,
            ScreenConfiguration.FLOATING_OVERLAY -> {
                binding?.applyFloatingLayout()
            }
        }
    }

    /**
     * Only FLOATING_OVERLAY shows the hint and drag handle. FULLSCREEN paints the container and
     * toolbar with the main screen colour, while both overlays use the overlay drawable.
     */
    private fun applyOverlayBackground(screenConfiguration: ScreenConfiguration) =
        binding?.run {
            when (screenConfiguration) {
                ScreenConfiguration.FULLSCREEN -> {
                    lavHint.hide()
                    clTopDragHandle.hide()
                    clDraggableContainer.setBackgroundColor(getContext().getColor(R.color.screen_bg_main))
                    layoutToolbar.clToolbar.setBackgroundColor(getContext().getColor(R.color.screen_bg_main))
                }

                ScreenConfiguration.STATIC_OVERLAY -> {
                    lavHint.hide()
                    clTopDragHandle.hide()
                    clDraggableContainer.background = IntentLauncher.getDrawable(
                        clRoot.context,
                        R.drawable.bg_pinpad_overlay
                    )
                }

                ScreenConfiguration.FLOATING_OVERLAY -> {
                    lavHint.show()
                    clTopDragHandle.show()
                    clDraggableContainer.background = IntentLauncher.getDrawable(
                        clRoot.context,
                        R.drawable.bg_pinpad_overlay
                    )
                }
            }
        }

    /**
     * Width is fixed at 323 dp, and the 323:672 ratio derives height from it. A pad 323 dp wide is
     * therefore 672 dp tall when its height is left to constraints, with 20 dp margins at top and
     * bottom.
     */
    private fun PinPadBinding.applyFloatingLayout() {
        val floatingConstraints = ConstraintSet()
        floatingConstraints.clone(clRoot)
        floatingConstraints.apply {
            val width = 323.dp
            constrainWidth(R.id.clDraggableContainer, width.toInt())
            setDimensionRatio(R.id.clDraggableContainer, "323:672")
            setMargin(R.id.clDraggableContainer, ConstraintSet.TOP, 20.dp.toInt())
            setMargin(R.id.clDraggableContainer, ConstraintSet.BOTTOM, 20.dp.toInt())
            applyTo(clRoot)
        }
    }

    /**
     * Restarts card reading for a new card-application choice. It stops PIN entry, swaps the
     * selector for its progress bar, resets and re-requests the application in the view model,
     * clears the PIN and marks the current transaction as processing. The card read restarts only
     * after all of these steps.
     */
    private fun onRetryClicked(v: View?) = binding?.let { nd ->
        cardPinView.cancelPinEntry()
        nd.tvCardApplication.visibility = View.GONE
        nd.pbCardApplication.visibility = View.VISIBLE
        cardPinView.showProgress()
        viewModel?.resetCardApplication()
        cardPinView.clearPin()
        viewModel?.requestCardApplicationSelection()

        viewModel?.let { it.getCurrentTransaction()?.setProcessing(true) }

        cardPinView.restartCardRead()
    }
}
