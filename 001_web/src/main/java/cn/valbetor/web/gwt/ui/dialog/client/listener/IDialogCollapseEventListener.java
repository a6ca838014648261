/*
 * A listener whose onCollapse returns a boolean; this interface gives that value no meaning.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface IDialogCollapseEventListener {
		public boolean onCollapse();
}
