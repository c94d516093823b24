/*
 * Card view that shows an HTML body in an embedded web view. init inflates the binding into the
 * card, attachClients hands a video container to the web view's clients, and setItem blanks the
 * page and then loads the wrapped HTML. The binding only exists after init, so attachClients and
 * setItem depend on it having run.
 */
package com.calrizo.calrizo.ui.module.content.textcontent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calrizo.calrizo.binding.TextContentBinding;
import com.calrizo.calrizo.base.BaseCardView;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.HtmlWrapper;
import com.calrizo.raumgestalter.R;

public class ContentTextView extends BaseCardView {

    TextContentBinding binding;

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Inflates with attachToRoot true, so the layout's views become children of this card.
        binding = TextContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void attachClients(FrameLayout videoLayout, FullscreenChromeClient.FullscreenListener listener) {
        // Without a video container, setupClients is skipped and the web view keeps whatever
        // clients it already had.
        if (videoLayout != null) {
            binding.webView.setupClients(videoLayout, listener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_content_type_text;
    }

    public void setItem(String html) {
        // Loading an empty document first blanks the previous item's page before the new content
        // arrives.
        binding.webView.loadData("", "text/html", "UTF-8");
        String formattedHtml = HtmlWrapper.wrap(html);
        // The encoding is passed as UTF-8 so that non-ASCII text in the wrapped HTML is
        // decoded as UTF-8.
        binding.webView.loadDataWithBaseURL(null, formattedHtml, "text/html", "UTF-8", null);
    }
}
