package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * The cell editor of one grid, of one CallbackEidtorType. Grid.getCellEditor makes it once and finds it
 * again in w2ui under the grid id plus "-Editor".
 */
public class GridCellEditor extends AbsComposite {

	private static final long serialVersionUID = 1L;

	private final String id;

	/**
	 * A CallbackEidtorType value.
	 */
	private final String type;

	/**
	 * The id has to be the grid id plus "-Editor", or Grid.getCellEditor will not find this editor
	 * in w2ui again.
	 */
	public GridCellEditor(String id, String type) {
		// The cast selects the JavaScriptObject constructor when passing null. create returns null
		// as well, so no script object is built for this editor.
		super((JavaScriptObject) null);
		this.id = id;
		this.type = type;
	}

	@Override
	public IsWidget init() {
		return this;
	}

	/**
	 * Registers the editor in w2ui under its id.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		$wnd.w2ui[this.@cn.valbetor.web.gwt.ui.grid.client.GridCellEditor::id] = this;
		return null;
	}-*/;
}
