/* Stand-in for the plate keyboard's OnKeyActionListener (com.github.lanvetix.keyboard, not
 * served): onProcess gets the text after each key, onFinish the text when the user commits. */
package com.github.lanvetix.keyboard;

public interface OnKeyActionListener {
    void onProcess(String text);

    void onFinish(String text);
}
