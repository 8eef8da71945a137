/*
 * Arranges children left to right and wraps to a new line when the next child, margins included,
 * would pass the inner width. onMeasure measures every child and adds up line widths and heights
 * to size the container. onLayout then redoes the line breaking from the measured sizes, stores
 * each line's views, height and start x in three parallel lists, and places the children. The
 * horizontal part of the gravity aligns each line and the vertical part moves all lines as a
 * block. A child's FlowLayoutParams gravity aligns it within its own line, and every child must
 * carry FlowLayoutParams because both passes cast to it.
 */
package com.teltalia.business.ui.search.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.teltalia.business.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLayout extends ViewGroup {
    /**
     * The default gravity is start, or left below ICS, combined with top.
     */
    private int gravity = (supportsRtlGravity()
            ? Gravity.START
            : Gravity.LEFT) | Gravity.TOP;

    /**
     * These are parallel lists indexed by line, so entry i in each describes the same line. They
     * are rebuilt from scratch on every onLayout.
     */
    private final List<List<View>> lines = new ArrayList<List<View>>();
    private final List<Integer> lineHeights = new ArrayList<Integer>();
    private final List<Integer> lineStarts = new ArrayList<Integer>();

    private static boolean supportsRtlGravity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);
        try {
            int gravityAttr = array.getInt(R.styleable.FlowLayout_android_gravity, -1);
            // Only positive values are applied. A missing attribute (-1) or 0 keeps the default
            // gravity.
            if (gravityAttr > 0) {
                setGravity(gravityAttr);
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * Default params are MATCH_PARENT in both directions, so such a child is remeasured in
     * onLayout to the full line height.
     */
    protected FlowLayoutParams createDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public FlowLayoutParams createLayoutParamsFromAttrs(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    protected FlowLayoutParams createLayoutParamsFromParams(LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    /**
     * @param child the child to add
     */
    @Override
    public void addView(View child) {
        // Asks for a redraw after the child is attached.
        super.addView(child);
        invalidate();
    }

    /**
     * @param child  the child to add
     * @param params the layout parameters to associate with the child
     */
    @Override
    public void addView(View child, LayoutParams params) {
        super.addView(child, params);
        invalidate();
    }

    /**
     * The generate methods delegate to the create methods so that every child ends up with
     * FlowLayoutParams, which both layout passes cast to.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParamsFromAttrs(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return createLayoutParamsFromParams(params);
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineStarts.clear();

        // The width excludes horizontal padding because lines wrap inside it. The height is the
        // full view height and is used only for vertical gravity.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight();

        final int paddingTop = getPaddingTop();

        int childTop = paddingTop;
        int childRight = 0;

        List<View> lineViews = new ArrayList<View>();    // child views in current line
        int lineHeight = 0;
        int lineWidth = 0;

        float spreadRatio = 0f;                        // calculates the position in each excess spaces
        // The ratio decides where each line's leftover space goes. Left or start gives 0, centre
        // gives 0.5 and right gives 1. Since END masked by HORIZONTAL_GRAVITY_MASK equals RIGHT,
        // END also gives 1. For example, a width of 300, a line of 240 and centre gravity start
        // the line at 30 plus the left padding.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
        case Gravity.CENTER_HORIZONTAL:
            spreadRatio = 0.5f;
            break;
        case Gravity.RIGHT:
            spreadRatio = 1f;
            break;
        }

        // divide views to lines
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayoutParams childParams = (FlowLayoutParams) child.getLayoutParams();

            // including margins
            int childWidth = child.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;

            // check whether there is enough space in current line
            if (lineWidth + childWidth > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                lineStarts.add((int) (spreadRatio * (width - lineWidth)) + getPaddingLeft());

                childTop += lineHeight;
                lineHeight = 0;
                lineWidth = 0;
                lineViews = new ArrayList<View>();
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        // The last line is closed after the loop, so there is always at least one line, even with
        // no children.
        lineHeights.add(lineHeight);
        lines.add(lineViews);
        lineStarts.add((int) (spreadRatio * (width - lineWidth)) + getPaddingLeft());

        // childTop now equals the top padding plus the sum of all line heights, which the vertical
        // gravity needs.
        childTop += lineHeight;

        // vertical offset of all lines as a block
        int verticalSpacing;
        // Centring uses half the remaining height and bottom uses all of it, and either goes
        // negative when the content is taller. For example, a height of 500 and content ending at
        // 300 give an offset of 100 when centred.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
        case Gravity.CENTER_VERTICAL:
            verticalSpacing = (height - childTop) / 2;
            break;
        case Gravity.BOTTOM:
            verticalSpacing = height - childTop;
            break;
        default:
            verticalSpacing = 0;
            break;
        }

        int linesNum = lines.size();

        // The placement pass restarts from the top padding, and verticalSpacing is added per
        // child.
        childTop = getPaddingTop();

        for (int i = 0; i < linesNum; i++) {
            lineHeight = lineHeights.get(i);
            lineViews = lines.get(i);
            childRight = lineStarts.get(i);

            int lineViewsNum = lineViews.size();
            for (int j = 0; j < lineViewsNum; j++) {
                View child = lineViews.get(j);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                FlowLayoutParams childParams = (FlowLayoutParams) child.getLayoutParams();
                // A MATCH_PARENT height can only be resolved once the line height is known. The
                // child is remeasured to exactly the line height minus its vertical margins.
                if (childParams.height == LayoutParams.MATCH_PARENT) {
                    int widthSpec;
                    if (childParams.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = MeasureSpec.makeMeasureSpec(width - (childParams.leftMargin + childParams.rightMargin),
                                MeasureSpec.EXACTLY);
                    } else if (childParams.width >= 0) {
                        widthSpec = MeasureSpec.makeMeasureSpec(childParams.width, MeasureSpec.EXACTLY);
                    } else {
                        widthSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST);
                    }
                    int heightSpec = MeasureSpec.makeMeasureSpec(lineHeight - childParams.topMargin - childParams.bottomMargin, MeasureSpec.EXACTLY);
                    child.measure(widthSpec, heightSpec);
                }
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();

                int childStart = 0;

                // Only the exact values TOP, CENTER_VERTICAL, CENTER and BOTTOM move the child.
                // Combined values and the -1 default leave the offset at 0. For example, with line
                // height 60, child height 40 and no margins, centring gives 10 and bottom gives
                // 20.
                if (Gravity.isVertical(childParams.gravity)) {
                    switch (childParams.gravity) {
                    case Gravity.TOP:
                        childStart = 0;
                        break;
                    case Gravity.CENTER_VERTICAL:
                    case Gravity.CENTER:
                        childStart = (lineHeight - measuredHeight - childParams.topMargin - childParams.bottomMargin) / 2;
                        break;
                    case Gravity.BOTTOM:
                        childStart = lineHeight - measuredHeight - childParams.topMargin
                                - childParams.bottomMargin;
                        break;
                    }
                }

                child.layout(childRight + childParams.leftMargin, childTop + childParams.topMargin
                        + childStart + verticalSpacing,
                        childRight + measuredWidth + childParams.leftMargin,
                        childStart + measuredHeight + childTop + childParams.topMargin + verticalSpacing);

                // Advances by the child's full footprint, margins included, so the next sibling
                // starts after the right margin.
                childRight += measuredWidth + childParams.leftMargin + childParams.rightMargin;
            }
            childTop += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension set by super is provisional and is overwritten by setMeasuredDimension at
        // the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        final int paddingTop = getPaddingTop();

        // The total height starts from both vertical paddings. childWidth and childHeight track
        // the current line's width and its tallest child.
        int childTop = paddingTop + getPaddingBottom();
        int maxWidth = 0;

        int childHeight = 0;
        int childWidth = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The last child, whether visible or gone, flags that the final line must be added to
            // the totals.
            boolean needNewLine = (i == childCount - 1);

            if (child.getVisibility() == GONE) {
                if (needNewLine) {
                    maxWidth = Math.max(maxWidth, childWidth);
                    childTop += childHeight;
                }
                continue;
            }
            // The specs built from FlowLayoutParams below remeasure the child, and that later
            // result is the one used.
            measureChildWithMargins(child, widthMeasureSpec, childWidth, heightMeasureSpec, childTop);

            FlowLayoutParams childParams = (FlowLayoutParams) child.getLayoutParams();

            int widthSpec;
            int heightSpec;

            if (childParams.width == LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(sizeWidth - (childParams.leftMargin + childParams.rightMargin),
                        MeasureSpec.EXACTLY);
            } else if (childParams.width >= 0) {
                widthSpec = MeasureSpec.makeMeasureSpec(childParams.width, MeasureSpec.EXACTLY);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST);
            }

            // A fixed height is exact. An unspecified parent leaves the child unbounded, and
            // otherwise the child is capped at the parent height.
            if (childParams.height >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(childParams.height, MeasureSpec.EXACTLY);
            } else if (modeHeight == MeasureSpec.UNSPECIFIED) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST);
            }
            child.measure(widthSpec, heightSpec);

            // including margins
            int spaceWidth = childParams.leftMargin + child.getMeasuredWidth() + childParams.rightMargin;
            int spaceHeight = childParams.topMargin + child.getMeasuredHeight() + childParams.bottomMargin;

            // For example, with an inner width of 300, 250 already used and a child of 80, the sum
            // 330 exceeds 300, so the child starts a new line.
            if (childWidth + spaceWidth > sizeWidth) {
                maxWidth = Math.max(maxWidth, childWidth);
                childTop += childHeight;
                childHeight = spaceHeight;
                childWidth = spaceWidth;
            } else {
                childWidth += spaceWidth;
                childHeight = Math.max(childHeight, spaceHeight);
            }

            if (needNewLine) {
                maxWidth = Math.max(maxWidth, childWidth);
                childTop += childHeight;
            }
        }

        // The width is the widest line plus the horizontal padding.
        int totalWidth = getPaddingLeft() + getPaddingRight() + maxWidth;
        int totalHeight = childTop;

        // EXACTLY uses the spec width and the spec height; any other mode uses the content totals.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? MeasureSpec.getSize(widthMeasureSpec) : totalWidth,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : totalHeight);

    }

    /**
     * Specifies a gravity for the layout. The horizontal part aligns each line, the vertical part
     * positions all lines as a block within the FlowLayout's actual dimensions.
     *
     * @param gravity See {@link android.view.Gravity}
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // Missing horizontal bits are filled with start (or left) and missing vertical bits with
        // top, so setGravity(CENTER_VERTICAL) stores CENTER_VERTICAL plus start. The layout is
        // then requested again.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (supportsRtlGravity() ? Gravity.START : Gravity.LEFT);
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
            requestLayout();
        }
    }
}
