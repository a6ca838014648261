/*
 * Wraps the library Button built from a ButtonSetting; while the button is not attached, updates
 * go into that setting, and once it is attached they go straight to the widget.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ui.button.client.Button;
import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

public class KylinButton  extends Kylin{

	private Button button;
	private ButtonSetting setting;


	public KylinButton(String text, String iconUrl) {
		setting = new ButtonSetting().text(text).icon(iconUrl);
		button = new Button(setting);
		initWidget(button);
	}

	/**
	 * Only touches the setting, with no attached check, unlike the update methods below.
	 */
	public void addClickEventListener(IClickEventListener click) {
		this.setting.click(click);
	}

	public void updateText(String text) {
		if (button.isAttached()) {
			button.setValue(text);
		} else {
			this.setting.text(text);
		}
	}

	public void updateIcon(String iconUrl) {
		if (button.isAttached()) {
			button.setIcon(iconUrl);
		} else {
			this.setting.icon(iconUrl);
		}
	}

	/**
	 * Before attach, the setting stores disabled, the inverse of enabled: updateEnabled(false)
	 * sets disabled(true).
	 */
	public void updateEnabled(boolean enabled) {
		if (button.isAttached()) {
			if (enabled) {
				button.setEnabled();
			} else {
				button.setDisabled();
			}
		} else {
			this.setting.disabled(!enabled);
		}
	}
	
	public void updateWidth(int width) {
		if (button.isAttached()) {
			button.setWidth(width);
		} else {
			this.setting.width(width);
		}
	}
	
	/**
	 * Returns null until attached, even if text was given in the constructor or through
	 * updateText.
	 */
	public String getText() {
		if (button.isAttached()) {
			return button.getValue();
		}
		return null;
	}

	@Override
	public ButtonSetting getSetting() {
		return setting;
	}

	@Override
	public Button getUi() {
		return button;
	}
}
