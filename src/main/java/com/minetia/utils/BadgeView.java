/*
 * Draws a small rounded, coloured label over another view. For an ordinary target, the target is
 * swapped out of its parent for a FrameLayout that holds the target and then the badge. For a
 * TabWidget, that FrameLayout is added inside the chosen tab instead. A badge with a target starts
 * hidden until show() is called; one without a target shows at once. show() builds the background
 * on first use and places the badge from badgePosition.
 */
package com.minetia.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

	/**
	 * These are static, so each new badge's init replaces the instances that all badges share.
	 */
	private static Animation fadeInAnimation;
	private static Animation fadeOutAnimation;

    private Context context;
    private View target;
    private ShapeDrawable background;
    /**
     * Values 1 to 5 select top-left, top-right, bottom-left, bottom-right or centre in
     * applyLayoutParams; any other value leaves gravity unset.
     */
    private int badgePosition;
    private int horizontalMargin;
    private int verticalMargin;
    private int backgroundColor;
    private boolean visible;
    private int tabIndex;

	public BadgeView(Context context, AttributeSet attr) {
        this(context, attr, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, AttributeSet attr, int defStyle) {
        this(context, attr, defStyle, null, 0);
    }

    /**
     * The two- and three-argument constructors pass a null target, so a badge inflated from a
     * layout shows in place immediately and wraps nothing.
     */
    public BadgeView(Context context, AttributeSet attr, int defStyle, View target, int tabIndex) {
        super(context, attr, defStyle);
        init(context, target, tabIndex);
    }

    /**
     * Convert dp to px
     * @param dp
     * @return int px
     */
    private int dpToPx(int dp) {
        // Scales by display density, and the int cast truncates. For example, 8 dp at density 2.0
        // gives 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.tabIndex = tabIndex;

        // apply default values; position 2 is top right
        badgePosition = 2;
        horizontalMargin = dpToPx(1);
        verticalMargin = dpToPx(1);
        backgroundColor = DEFAULT_BADGE_COLOR;
        setTypeface(Typeface.DEFAULT_BOLD);
        int paddingPixels = dpToPx(1);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(Color.WHITE);

        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(200);

        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(200);

        visible = false;

        if (this.target != null) {
            applyToTarget(this.target);
        } else {
            this.show();
        }
    }

    private void applyToTarget(View target) {
        // The layout params and parent are captured before the target is moved, so the wrapper can
        // take over its exact slot.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(context);

        // For a tab bar, tabIndex picks the child tab view, which must itself be a ViewGroup
        // because the wrapper is added inside it.
        if (target instanceof TabWidget) {
            // set target to the relevant tab child container
            target = ((TabWidget) target).getChildTabViewAt(tabIndex);
            this.target = target;

            ((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            this.setVisibility(View.GONE);
            container.addView(this);

        } else {
            // TODO verify that parent is indeed a ViewGroup
            ViewGroup group = (ViewGroup) parent;
            // Re-adding the wrapper at the target's old index with its old params keeps sibling
            // order and sizing. The badge is added after the target, so it draws on top of it.
            int index = group.indexOfChild(target);

            group.removeView(target);
            group.addView(container, index, lp);

            container.addView(target);

            this.setVisibility(View.GONE);
            container.addView(this);

            group.invalidate();
        }
    }

    /**
     * Make the badge visible in the UI.
     *
     * @param animate flag to apply the given animation.
     * @param anim the animation instance to apply to the badge entrance.
     */
    private void show(boolean animate, Animation anim) {
        // A background set elsewhere is kept. Only when there is none is the rounded shape
        // created, once, and then reused on later calls.
        if (getBackground() == null) {
            if (background == null) {
                background = createBackground();
            }
            setBackgroundDrawable(background);
        }
        applyLayoutParams();

        if (animate) {
            this.startAnimation(anim);
        }
        this.setVisibility(View.VISIBLE);
        visible = true;
    }

    /**
     * Create the background shape for the badge, using current size, shape and color.
     *
     * @return initialized shape
     */
    private ShapeDrawable createBackground() {
        // The eight values are the x and y radii of the four corners, so every corner gets the
        // same 8 dp rounding; the null inset gives a solid fill.
        int radius = dpToPx(8);
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRect = new RoundRectShape(radii, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRect);
        bgDrawable.getPaint().setColor(backgroundColor);
        return bgDrawable;
    }

    /**
     * Set the appropriate position and margins parameters.
     */
    private void applyLayoutParams() {
        // Wrap content in both directions so the badge sizes itself to its text; margins apply
        // only on the sides next to the chosen corner.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case 1:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case 2:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
            case 3:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case 4:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            case 5:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
        }
        setLayoutParams(lp);
    }

    /**
     * Make the badge visible in the UI without animation.
     */
    public void show() {
        show(false, null);
    }

    /**
     * Reports the flag set by show() instead of View's own check of this view and its ancestors.
     */
    @Override
    public boolean isShown() {
        return visible;
    }

}
