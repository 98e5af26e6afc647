/*
 * Checks the red-packet UI's plain input rules under Robolectric. PageUtil's page counting and
 * PhoneMasker's masking and validation are called directly. GridPasswordView is fed through the
 * InputConnection a soft keyboard would use.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.easemob.redpacketui.common.PageUtil;
import com.easemob.redpacketui.common.PhoneMasker;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.gridpasswordview.PasswordInputListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Page counting of the record and detail lists, the masking and checks of phone, ID and card
 * numbers, and typing into the pay password grid.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void listsCountPagesOfTwelveRecords() {
        // Pages of 12: 0 records make 0 pages, 12 make 1, and 13 round up to 2.
        assertEquals(0, PageUtil.getInstance().getPageCount(0));
        assertEquals(1, PageUtil.getInstance().getPageCount(12));
        assertEquals(2, PageUtil.getInstance().getPageCount(13));
    }

    @Test
    public void phoneAndCardNumbersShowOnlyTheirEnds() {
        assertEquals("138****5678", PhoneMasker.maskPhone("13812345678"));
        // A number too short to mask comes back unchanged, and null gives an empty string.
        assertEquals("12345", PhoneMasker.maskPhone("12345"));
        assertEquals("", PhoneMasker.maskPhone(null));
        // A 16-digit card keeps only its last four digits, grouped by four behind masks.
        assertEquals("**** **** **** 7890", PhoneMasker.maskCardNumber("6222021234567890"));
        assertEquals("7890", PhoneMasker.cardSuffix("6222021234567890"));
    }

    @Test
    public void bindCardAcceptsMobileAndResidentIdNumbersOnly() {
        assertTrue(PhoneMasker.isValidPhone("13812345678"));
        // A phone must have 11 digits and start with 1: a leading 2 fails, and so do 10 digits.
        assertFalse(PhoneMasker.isValidPhone("23812345678"));
        assertFalse(PhoneMasker.isValidPhone("1381234567"));
        // An 18-character ID may end in X of either case; a 15-digit ID also passes.
        assertTrue(PhoneMasker.isValidIdNumber("11010519491231002X"));
        assertTrue(PhoneMasker.isValidIdNumber("11010519491231002x"));
        assertTrue(PhoneMasker.isValidIdNumber("110105491231002"));
        // The same 18-character number ending in 1 instead of X fails, and 16 characters fail.
        assertFalse(PhoneMasker.isValidIdNumber("110105194912310021"));
        assertFalse(PhoneMasker.isValidIdNumber("1101051949123100"));
    }

    @Test
    public void typedDigitsFillThePasswordGridAndDeleteTakesTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridPasswordView grid = new GridPasswordView(activity);
        activity.setContentView(grid);
        final List<String> changed = new ArrayList<>();
        final List<String> finished = new ArrayList<>();
        grid.setListener(new PasswordInputListener() {
            @Override
            public void onChanged(String password) {
                changed.add(password);
            }

            @Override
            public void onComplete(String password) {
                finished.add(password);
            }
        });
        EditText input = (EditText) grid.findViewById(R.id.passwordInput);
        // Digits go in through the InputConnection, as a keyboard's would, rather than through
        // setText.
        InputConnection keyboard = input.onCreateInputConnection(new EditorInfo());

        // Seven digits into a six-cell grid: the seventh is not added, onComplete fires once at
        // six, and the input field is left holding only that seventh digit.
        for (char digit : "1234567".toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
        assertEquals("123456", grid.getPassword());
        assertEquals(Arrays.asList("1", "12", "123", "1234", "12345", "123456"), changed);
        assertEquals(Arrays.asList("123456"), finished);
        assertEquals("1", input.getText().toString());

        // Deleting one character before the cursor drops the last password digit and reports the
        // shorter password through onChanged; one more digit completes the grid again.
        keyboard.deleteSurroundingText(1, 0);
        assertEquals("12345", grid.getPassword());
        assertEquals("12345", changed.get(changed.size() - 1));
        keyboard.commitText("9", 1);
        assertEquals(Arrays.asList("123456", "123459"), finished);
    }
}
