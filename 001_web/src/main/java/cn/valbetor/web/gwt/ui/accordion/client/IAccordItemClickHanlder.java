/*
 * Receives the id of a clicked menu item.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

public interface IAccordItemClickHanlder {
	void onClick(String id);
}
