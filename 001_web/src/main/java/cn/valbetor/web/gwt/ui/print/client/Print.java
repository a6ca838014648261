package cn.valbetor.web.gwt.ui.print.client;

import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Wraps a widget in a uniquely identified panel so show() can find its markup and print it.
 */
public class Print extends SimplePanel {
    private static final long serialVersionUID = 1L;

    // 页面唯一标识
    private String id = DOM.createUniqueId();

    /**
     * 构造方法
     */
    public Print(Widget widget) {
        // The id must be set before show() runs, since both branches look the element up by it.
        getElement().setId(id);
        add(widget);
    }

    /**
     * 打印当前页面
     */
    public native void show()/*-{
        var win = '', browser = $wnd.navigator.userAgent.toLowerCase(), title = $wnd.document.title;
        if (browser.indexOf("ie") > -1) {
        	win = $wnd
				.open(
						"",
						"",
						"width=500,height=400,top=200,left=200,toolbars=no,scrollbars=no,status=no,resizable=no");
            win.document.write($wnd.document.getElementById(this.@cn.valbetor.web.gwt.ui.print.client.Print::id).outerHTML);
            win.document.close();
        } else {
        	var $clone = $wnd.$("#" + this.@cn.valbetor.web.gwt.ui.print.client.Print::id).clone();
        	$clone.css('overflow', 'auto');
        	$wnd.$("#" + this.@cn.valbetor.web.gwt.ui.print.client.Print::id).attr("class", "isprint" +' ' + $wnd.$("#" + this.@cn.valbetor.web.gwt.ui.print.client.Print::id).attr("class"));
            win = $wnd.open();
            win.document.write($clone.get(0).outerHTML);
            win.document.close();
        }
        win.document.title = title;
        win.window.print();
        win.window.close();
    }-*/;
}
