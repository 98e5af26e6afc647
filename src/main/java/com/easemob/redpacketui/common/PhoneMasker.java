/*
 * Stateless static helpers: format checks by regular expression, a checksum for 18-character IDs,
 * and masking that keeps only the leading or trailing digits visible.
 */
package com.easemob.redpacketui.common;

/**
 * Checks and masks the phone, ID card and bank card numbers typed on the bank card pages.
 */
public class PhoneMasker {

    /**
     * One weight per position of the first 17 digits, in order.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11; the entry must equal the eighteenth character.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        // String.matches needs the whole string to match, so spaces or a leading + fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (a digit or X, either
     * case) that matches the weighted sum of the first 17 (GB 11643).
     */
    public static boolean isValidIdNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        // A 15-digit number is accepted by format alone, with no checksum.
        if (idNumber.matches("\\d{15}")) {
            return true;
        }
        // Lowercase x passes here and is uppercased before the comparison below.
        if (!idNumber.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' gives each digit's value, which the regex above has already ensured.
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * The last four digits of a card number, or the whole number when it is shorter.
     */
    public static String cardSuffix(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // "62220212" gives "0212"; "123" is returned whole.
        return cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    /**
     * "13812345678" becomes "138****5678". Numbers shorter than 7 characters are returned as
     * they are, null as "".
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        // "123456" is returned unmasked.
        if (phone.length() < 7) {
            return phone;
        }
        // Only the outer digits stay, so a 7-character "1234567" gives "123****4567", with no
        // digit actually hidden.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Same as {@link #maskPhone(String)}.
     */
    public static String mask(String phone) {
        return maskPhone(phone);
    }

    /**
     * Only the last four digits stay visible: "6222021234567890" becomes "**** **** **** 7890",
     * the form the card list shows.
     */
    public static String maskCardNumber(String cardNo) {
        // A null card number yields the prefix alone, since cardSuffix returns "".
        return "**** **** **** " + cardSuffix(cardNo);
    }
}
