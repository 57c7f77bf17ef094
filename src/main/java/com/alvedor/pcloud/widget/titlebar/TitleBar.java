/*
 * Builds a header bar with a centered title and optional left and right tap areas, each showing
 * either text or an image. XML attributes are first read into fields. The header layout is then
 * inflated into this view, and setupViews applies those fields and connects throttled click
 * streams to a single OnClickMenuListener. After construction, the public methods switch each side
 * between text and image, show or hide a side, set a badge count, and copy background changes onto
 * the inflated root.
 */
package com.alvedor.pcloud.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TitleBar extends LinearLayout {

    /**
     * These values are compared with the integers read from show_left and show_right; HIDE is also
     * the default when an attribute is absent.
     */
    private static final int HIDE = 0;
    private static final int TEXT_VISIBLE = 1;
    private static final int IMAGE_VISIBLE = 2;
    private int leftShowEnum;
    private String leftText;
    private Drawable leftDrawable;
    private int rightShowEnum;
    private String rightText;
    private Drawable rightDrawable;
    private String titleText;

    private LinearLayout rootLl;
    private TextView centerTv;
    private TextView leftTv;
    private TextView rightTv;
    private ImageView leftIv;
    private ImageView rightIv;
    private FrameLayout leftFl;
    private FrameLayout rightFl;
    private TextView rightCount;

    /**
     * The listener is read when a click arrives, so it can be set or replaced at any time after
     * construction; while it is null, clicks do nothing.
     */
    private OnClickMenuListener onClickMenuListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Attributes must be read before inflating because setupViews uses these fields; when attrs is
     * null, as with the one-argument constructor, both sides stay hidden and the title stays null.
     */
    private void init(AttributeSet attrs){
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
            leftShowEnum = typedArray.getInt(R.styleable.TitleBar_show_left, HIDE);
            leftText = typedArray.getString(R.styleable.TitleBar_left_text);
            leftDrawable = typedArray.getDrawable(R.styleable.TitleBar_left_drawable);
            rightShowEnum = typedArray.getInt(R.styleable.TitleBar_show_right, HIDE);
            rightText = typedArray.getString(R.styleable.TitleBar_right_text);
            rightDrawable = typedArray.getDrawable(R.styleable.TitleBar_right_drawable);
            titleText = typedArray.getString(R.styleable.TitleBar_title_text);
            // recycle hands the TypedArray back to the framework, so it must not be read after
            // this call.
            typedArray.recycle();
        }

        // Inflates header_toolbar with this bar as its parent, so every view found below is a
        // child of this bar.
        View.inflate(getContext(), R.layout.header_toolbar, this);

        setupViews();
    }

    private void setupViews(){
        rootLl = findViewById(R.id.ll_root);
        centerTv = findViewById(R.id.tv_center);
        leftTv = findViewById(R.id.tv_left);
        rightTv = findViewById(R.id.tv_right);
        rightCount = findViewById(R.id.tv_right_count);
        leftIv = findViewById(R.id.iv_left);
        rightIv = findViewById(R.id.iv_right);
        leftFl = findViewById(R.id.fl_left);
        rightFl = findViewById(R.id.fl_right);

        centerTv.setText(titleText);

        // Any value other than HIDE shows the container; for a value that is neither TEXT_VISIBLE
        // nor IMAGE_VISIBLE, the child views keep the visibility set in the layout.
        leftFl.setVisibility(leftShowEnum == HIDE ? GONE : VISIBLE);
        // throttleFirst lets the first click through and drops further clicks for one second: taps
        // at 0, 400 and 1200 ms call onClickLeft twice. The error consumer prints the stack trace,
        // so a failure in the stream is not left unhandled.
        RxView.clicks(leftFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        if(onClickMenuListener != null){
                            onClickMenuListener.onClickLeft();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        if(leftShowEnum == TEXT_VISIBLE){
            leftTv.setText(leftText);
            leftTv.setVisibility(VISIBLE);
            leftIv.setVisibility(GONE);
        }
        if(leftShowEnum == IMAGE_VISIBLE){
            leftIv.setImageDrawable(leftDrawable);
            leftIv.setVisibility(VISIBLE);
            leftTv.setVisibility(GONE);
        }

        rightFl.setVisibility(rightShowEnum == HIDE ? GONE : VISIBLE);
        // This is the same throttled subscription as on the left side, but it calls onClickRight.
        RxView.clicks(rightFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        if(onClickMenuListener != null){
                            onClickMenuListener.onClickRight();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        if(rightShowEnum == TEXT_VISIBLE){
            rightTv.setText(rightText);
            rightTv.setVisibility(VISIBLE);
            rightIv.setVisibility(GONE);
            rightFl.setVisibility(VISIBLE);
        }
        if(rightShowEnum == IMAGE_VISIBLE){
            rightIv.setImageDrawable(rightDrawable);
            rightIv.setVisibility(VISIBLE);
            rightTv.setVisibility(GONE);
            rightFl.setVisibility(VISIBLE);
        }
    }

    public void setOnClickMenuListener(OnClickMenuListener listener) {
        this.onClickMenuListener = listener;
    }

    /**
     * Resolves the string resource and passes the text to the String overload.
     */
    public void setTitleText(@StringRes int title) {
        setTitleText(getContext().getString(title));
    }

    public void setTitleText(@Nullable String title) {
        centerTv.setText(title);
    }

    public void setTitleColor(@ColorRes int color) {
        centerTv.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public void setTitleColor(String color) {
        centerTv.setTextColor(Color.parseColor(color));
    }

    /**
     * Zero or a negative number hides the badge; 42 shows "42" and 150 shows "99+", so the badge
     * text never exceeds three characters.
     */
    public void setRightCount(int number) {
        if (number > 0) {
            rightCount.setVisibility(VISIBLE);
            rightCount.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            rightCount.setVisibility(GONE);
        }
    }

    /**
     * The View constructor can apply an android:background attribute through these setters before
     * setupViews has assigned rootLl, hence the null check; after that, the background goes to
     * both this bar and the inflated root.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (rootLl != null)
            rootLl.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (rootLl != null)
            rootLl.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (rootLl != null)
            rootLl.setBackgroundResource(resid);
    }

    /**
     * These toggle only the container, so whichever text or image was last chosen reappears when a
     * side is shown again.
     */
    public void showRightLayout() {
        if (rightFl != null)
            rightFl.setVisibility(VISIBLE);
    }

    public void hideRightLayout() {
        if (rightFl != null)
            rightFl.setVisibility(GONE);
    }

    public void showLeftLayout() {
        if (leftFl != null)
            leftFl.setVisibility(VISIBLE);
    }

    public void hideLeftLayout() {
        if (leftFl != null)
            leftFl.setVisibility(GONE);
    }

    public void showLeftText(@StringRes int res) {
        showLeftText(getContext().getString(res));
    }

    /**
     * Shows the left container even if the bar was created with the left side hidden, then puts
     * the text in place of the image.
     */
    public void showLeftText(CharSequence sequence) {
        showLeftLayout();
        if (leftTv != null) {
            leftTv.setText(sequence);
            leftTv.setVisibility(VISIBLE);
        }
        if (leftIv != null) {
            leftIv.setVisibility(GONE);
        }
    }

    /**
     * Hides the text and shows the image, which ImageView.setImageResource loads from the resource
     * id.
     */
    public void showLeftImage(@DrawableRes int res) {
        showLeftLayout();
        if (leftTv != null) {
            leftTv.setVisibility(GONE);
        }
        if (leftIv != null) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageResource(res);
        }
    }

    public void showLeftImage(Drawable drawable) {
        showLeftLayout();
        if (leftTv != null) {
            leftTv.setVisibility(GONE);
        }
        if (leftIv != null) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageDrawable(drawable);
        }
    }

    public void showRightText(@StringRes int res) {
        showRightText(getContext().getString(res));
    }

    /**
     * The right-side methods mirror the left ones in the same order: show the container, then swap
     * text and image.
     */
    public void showRightText(CharSequence sequence) {
        showRightLayout();
        if (rightTv != null) {
            rightTv.setText(sequence);
            rightTv.setVisibility(VISIBLE);
        }
        if (rightIv != null) {
            rightIv.setVisibility(GONE);
        }
    }

    public void showRightImage(@DrawableRes int res) {
        showRightLayout();
        if (rightTv != null) {
            rightTv.setVisibility(GONE);
        }
        if (rightIv != null) {
            rightIv.setVisibility(VISIBLE);
            rightIv.setImageResource(res);
        }
    }

    public void showRightImage(Drawable drawable) {
        showRightLayout();
        if (rightTv != null) {
            rightTv.setVisibility(GONE);
        }
        if (rightIv != null) {
            rightIv.setVisibility(VISIBLE);
            rightIv.setImageDrawable(drawable);
        }
    }
}
