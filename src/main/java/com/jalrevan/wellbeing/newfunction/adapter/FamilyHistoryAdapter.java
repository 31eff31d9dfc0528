/*
 * Binds family records to rows: the name, a history text reduced to its CJK characters, and an
 * icon. The icon URL is AppConstant.httpsHost joined with the record's icon path. convert casts
 * each item to DataBean before bindFamily runs.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import android.support.annotation.Nullable;

import java.util.List;
import java.util.regex.Pattern;

public class FamilyHistoryAdapter extends BaseQuickAdapter {
    /**
     * 排除中文
     */
    Pattern nonChinesePattern = Pattern.compile("[^\u4E00-\u9FA5]");

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFamily(helper, (HistoryDetailsByCatalogOfFamilyBean.DataBean) item);
    }

    public FamilyHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindFamily(BaseViewHolder baseViewHolder, HistoryDetailsByCatalogOfFamilyBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_communityfamily_name, dataBean.jiazuName);
        // jiazuDevelopHistory and its jiazuDevelop text must be non-null, because cleanText calls
        // string methods on the value directly.
        baseViewHolder.setText(R.id.tv_communityfamily_detial, cleanText(dataBean.jiazuDevelopHistory.jiazuDevelop).replace("}", "").replace("{", ""));
        GlideImageLoader.loadFitXYEmptyTransformedImage(mContext, AppConstant.httpsHost + dataBean.jiazuIcon, baseViewHolder.getView(R.id.iv_communityfamily_pictrue), 6);
    }

    /**
     * First removes every character that is not a letter, digit or CJK ideograph. It then turns
     * each remaining char below 255, which means the ASCII letters and digits, into a space and
     * trims the ends. Trace: "ab中,文12" becomes "ab中文12", then "  中文  ", then "中文"; "中a文" keeps an
     * inner space as "中 文".
     */
    private String cleanText(String s) {
        s = s.replaceAll("(?i)[^a-zA-Z0-9\u4E00-\u9FA5]", "");
        char[] array = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            if (array[i] < 255) {
                array[i] = ' ';
            }

        }
        return String.copyValueOf(array).trim();
    }
}
