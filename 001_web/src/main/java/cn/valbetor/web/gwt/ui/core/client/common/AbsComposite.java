/*
 * Base for widgets that pair a GWT widget with a script object that is built only once the element
 * is in the document. The setting constructor gives the setting a fresh id, wraps whatever init()
 * returns, and registers an attach handler. On the first attach only, every PreLoader runs, then
 * create() stores its result in jsElement, then every AfterLoader runs. set and get pass
 * attributes and names through to that stored script object.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.function.LocalFunction;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsComposite extends Composite implements IComposite,Serializable{

	private static final long serialVersionUID = 1L;
	protected JavaScriptObject jsElement;
    protected IJson setting;
    /**
     * Set on the first attach, so later detach and re-attach cycles never run the loaders or
     * create() again.
     */
    private boolean flag=false;
    private List<PreLoader> loaders;
    private List<AfterLoader> loadeds;
    
    public interface PreLoader{
		public void execute();
	}
    
    public interface AfterLoader{
		public void execute();
	}
    
    /**
     * Loaders must be added before the first attach, because ones added afterwards are never run;
     * null is ignored and the list is made on first use.
     */
    public void addPreLoader(PreLoader loader) {
    	if(loader==null) {
    		return;
    	}
    	if(loaders==null) {
    		loaders=new ArrayList<PreLoader>();
    	}
    	loaders.add(loader);
    }
    
    public void addAfterLoader(AfterLoader loader) {
    	if(loader==null) {
    		return;
    	}
    	if(loadeds==null) {
    		loadeds=new ArrayList<AfterLoader>();
    	}
    	loadeds.add(loader);
    }
    
    public AbsComposite(JavaScriptObject jsElement) {
    	this.jsElement=jsElement;
    }

	public AbsComposite(IJson setting) {
    	if(setting != null) { 
    		this.setting = setting;
    		String id = DOM.createUniqueId();
    		// A generated id such as gwt-uid-3 is stored as gwt_uid_3.
    		id = id.replace("-", "_");
    		this.setting.setId(id);
    	}
    	
        // init() runs inside this constructor, before a subclass's own field initializers and
        // constructor body, so it can rely only on the setting.
        initWidget(init().asWidget());
        addAttachHandler(new AttachEvent.Handler() {

            @Override
            public void onAttachOrDetach(AttachEvent event) {
                if(event.isAttached() && !flag) {
                	flag = true;
                	//create executed after dom attach to document
                	if(loaders!=null) {
            			for(PreLoader loader:loaders) {
            				loader.execute();
            			}
            		}
            		jsElement = create();
            		if(loadeds!=null) {
                		for(AfterLoader loader:loadeds) {
            				loader.execute();
            			}
            		}
                }
            }
        });
    }
    
    @Override
    public abstract IsWidget init();

    @Override
    public abstract JavaScriptObject create();
    
    @Override
	public void refresh() {};

    /**
     * The setting's id, which init() gives the widget's element.
     */
    public String getId() {
        // Needs a non-null setting; the script-object constructor never assigns one.
        return setting.getId();
    }

    /**
     * The jQuery selector of the widget's element.
     */
    public String getID() {
        return "#" + getId();
    }

    public IJson getSetting() {
        return setting;
    }
    
    /**
     * The script object create() returned (the grid, toolbar, ...), null before the first attach.
     */
    public JavaScriptObject getJsElement() {
		return jsElement;
	}
	
	/**
     * @description: 给jquery vue组件的判断属性赋值
     */
    public void set(MapData attributes){
    	if(attributes!=null) {
    		LocalFunction.set(jsElement, attributes);
    	}
    }
    
   public Data get(String name) {
	   Data data=null;
	   // A null name skips the lookup and returns null.
	   if(name!=null) {
	       data=LocalFunction.get(jsElement, name);
	   }
	   return data;
   }
    
}
