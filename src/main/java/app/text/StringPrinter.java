/*
 * write takes a string and, having an empty body, does nothing.
 */
package app.text;

public class StringPrinter {
    public static void write(String text){
    }
}
