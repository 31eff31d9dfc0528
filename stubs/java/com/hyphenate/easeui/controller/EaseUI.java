/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.controller.EaseUI (the UI kit's entry; the code only declares a field of this type). */
package com.hyphenate.easeui.controller;

public class EaseUI {
}
