/*
 * TextWatcher that caps an EditText at a character limit. beforeTextChanged records the old length
 * and onTextChanged the start of the change; afterTextChanged then cuts the overflow from the tail
 * of the newly inserted text, writes the text back, places the cursor at the cut and shows a
 * toast.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selterel.seefood.utils.UiUtils;

/**
 * 限制输入框的最大字数，超出部分从本次输入的内容中删除
 */
public class CustomerEditextWatcher implements TextWatcher {
    private int limit;
    private EditText text;
    private Context context;
    public CustomerEditextWatcher(EditText text,int limit,Context context) {
        this.limit = limit;//限制字数
        this.text = text;//输入框
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        before_length = charSequence.length();
    }
    int cursor = 0;
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        cursor = i;
    }

    int before_length;
    @Override
    public void afterTextChanged(Editable editable) {
        UiUtils.showLog("此时你已经输入了",editable.length()+"");
        int length = editable.length();
        if(length>limit){
            int already = length - limit;//已经超出的字数
            int addArea = length - before_length;
            // E.g. old length 8, limit 10, five chars pasted at 3: length 13, already 3, addArea
            // 5, so start 5 and end 8 remove the last three pasted chars.
            int start = addArea - already + cursor;
            int end = addArea + cursor;
            Editable outText = editable.delete(start, end);
            text.setText(outText.toString());
            //将光标移到删除的位置
            text.setSelection(start);
            UiUtils.showToast("已超出最大字数限制", context);
        }
    }
}
