/*
 * Number helpers: three ways to turn a double into text with a chosen number of decimals,
 * BigDecimal half-up rounding, multiply and divide on decimal strings, and a money formatter that
 * adds comma thousands separators.
 */
package com.lee.module_base.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class DecimalUtil {

    public static String getNumString1(double num, int precise){
        // A precise outside 1..63 falls back to 2. substring keeps "#." plus precise zeros, so 2
        // gives "#.00", 3.14159 becomes "3.14" and 0.5 becomes ".50", because "#" needs no integer
        // digit.
        if(precise<=0 || precise>63) precise = 2;
        String pattern = "#.0000000000000000000000000000000000000000000000000000000000000000".substring(0,2+precise);
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(num);
    }
    public static String getNumString2(double num, int precise){
        // Unlike the others, this one accepts 0 and then prints no decimal point. Locale.ENGLISH
        // keeps '.' as the separator whatever the device locale.
        if(precise<0 || precise>63) precise = 2;
        String pattern = "%."+precise+"f";
        return String.format(Locale.ENGLISH,pattern, num);
    }

    public static String getNumString3(double num, int precise){
        if(precise<=0 || precise>63) precise = 2;
        // Uses the device locale, so separators and grouping can differ. Trailing zeros are
        // dropped, so 1.50 shows as "1.5".
        NumberFormat currencyFormat = NumberFormat.getNumberInstance();
        currencyFormat.setMaximumFractionDigits(precise);
        return currencyFormat.format(num);
    }
    public static double getNum(double num, int precise){
        if(precise<=0 || precise>63) precise = 2;
        // valueOf goes through the double's shortest decimal text, so 2.345 with precise 2 rounds
        // half up to 2.35.
        BigDecimal b = BigDecimal.valueOf(num);
        return b.setScale(precise, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String mul(String num1,String num2, int precise){
        if(precise<0) precise = 0;

        // Text that is not a decimal number throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        BigDecimal b = b1.multiply(b2);

        return b.setScale(precise,BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String div(String num1,String num2, int precise,boolean isRound){
        if(precise<0) precise = 0;

        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        BigDecimal b;
        if(isRound){
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, while the else branch truncates:
            // "2"/"3" at precise 2 gives "0.67" or "0.66". A zero divisor throws
            // ArithmeticException.
            b = b1.divide(b2,precise,4);

        }else{
            b = b1.divide(b2,precise,BigDecimal.ROUND_DOWN);
        }

        return b.toString();
    }

    public static String getMoneyNumString(double num, int precise) {
        if(precise<0 || precise>63) precise = 2;
        String pattern = "%."+precise+"f";
        String formatted = String.format(Locale.ENGLISH,pattern, num);
        String str = "",floatNum="";
        // Splits off the fraction together with its '.', so grouping touches only the integer
        // digits. With precise 0 there is no '.'.
        if (formatted.indexOf('.') != -1) {
            floatNum = formatted.substring(formatted.indexOf('.'));
            str = formatted.substring(0, formatted.indexOf('.'));
        } else {
            str = formatted;
        }
        StringBuilder sb = new StringBuilder(str);
        if (sb.length() > 3) {
            // Inserts from right to left so earlier indices stay valid, and stops before a leading
            // minus. "1234567" becomes "1,234,567" and "-1234" becomes "-1,234".
            for (int i = sb.length() - 3; i > (sb.charAt(0) == '-' ? 1 : 0); i -= 3) {
                sb = sb.insert(i, ',');
            }
        }
        if (floatNum != null && !floatNum.isEmpty()) {
            sb = sb.append(floatNum);
        }
        return sb.toString();
    }

}
