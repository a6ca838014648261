package cn.valbetor.web.gwt.ui.core.client.common;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Two steps: init() builds the widget, and create() builds the script object after attach.
 */
public interface IComposite{

    /**
     * Init the widget. The create() method is called automatically after attach to UI.
     * @return: Widget
     */
    public IsWidget init();

    /**
     * Create the JQueWidget or JQeryWidget.
     * @return: JavaScriptObject
     */
    public JavaScriptObject create();
    
    /**
     * Refresh the widget.
     */
    public void refresh();

}
