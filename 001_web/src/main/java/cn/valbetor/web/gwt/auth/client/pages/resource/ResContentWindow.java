/*
 * Modal dialog that lets the user pick a resource content value from a tree of every page class
 * and authority unit, then writes it into a caller-supplied form. fillValues must set the form
 * before confirm is clicked. updateView rebuilds the tree from Flat's page classes and authority
 * units on each call. The tree runs in simple data mode, linking nodes by resContent as id and
 * parantCode as parent id, so a node's id is its full dotted path.
 */
package cn.valbetor.web.gwt.auth.client.pages.resource;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.auth.client.i18n.ResConstants;
import cn.valbetor.web.gwt.auth.client.images.TreeImage;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

@Singleton
public class ResContentWindow extends KylinDialog{
    
    /**
     * Keys under which each node stores its parent id and display name; the tree setting below
     * reads the same keys.
     */
    private static final String PARANT_CODE = "parantCode";
    
    private static final String NODE_NAME = "nodeName";
    
    @Inject
    private ResConstants constants;
    
    @Inject
    private TreeImage images;
    
    private KylinForm form;

    private Tree tree;
    
    @Override
    protected Widget createContent(){
        VerticalPanel panel = new VerticalPanel();
        setTitle(constants.title());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(600);
        setHeight(500);
        
        tree = new Tree();
        TreeSetting setting = tree.getSetting();
        // Check boxes are off; the choice is read from the selected node instead.
        setting.check.enable = false;
        setting.data.simpleData.enable = true;
        setting.data.simpleData.idKey = "resContent";
        setting.data.simpleData.pIdKey = PARANT_CODE;
        setting.data.simpleData.rootPId = "null";
        setting.data.key.name = NODE_NAME;
        
        addConfirmButton(new IClickEventListener(){
            @Override
            public void onClick(){
                JSONArray array = tree.getSelectedNodes();
                // With nothing selected, the dialog stays open and shows an alert.
                if (array == null || array.size() == 0){
                    Dialog.alert(constants.message());
                    return;
                }
                // Only the first selected node is used. Its resContent goes into the form's
                // resContent field, so fillValues must have set form before this click.
                JSONObject jsonObject = array.get(0).isObject();
                form.setFieldValue("resContent", jsonObject.get("resContent").isString().stringValue());
                hide();
            }
        });
        
        addCancelButton(new IClickEventListener(){
            @Override
            public void onClick(){
                hide();
            }
        });
        
        panel.add(tree);
        return panel;
    }
    
    @Override
    public void updateView(){
        // All tree data is rebuilt on each call, not merged with the previous nodes.
        tree.refresh(createTreeData());
    }
    
    public void fillValues(KylinForm form){
        this.form = form;
    }

    /**
     * 功能:按页面类名的包路径及授权单元构建树数据<br>
     * 
     */
    private ListData createTreeData(){
        // Each page class name is split on dots, producing one node per segment. For a.b.C the
        // nodes are a with no parent, a.b with parent a, and a.b.C with parent a.b. The last node
        // gets the class icon and the others get the package icon.
        Class<IPage>[] pages = Flat.get().getAllPages();
        // 用于去重
        Set<String> checkMap = new HashSet<String>();
        ListData listData = new ListData();
        for (Class<IPage> page : pages){
            String className = page.getName();
            String[] names = className.split("\\.");
            int i;
            String parantName = null;
            for (i = 0; i < names.length; i++){
                MapData mapData = new MapData();
                String resContent = (parantName == null ? "" : parantName + ".") + names[i];
                mapData.put("resContent", resContent);
                mapData.put(PARANT_CODE, parantName);
                mapData.put(NODE_NAME, names[i]);
                if (i == names.length - 1){
                    mapData.put("icon", images.java().getSafeUri().asString());
                } else{
                    mapData.put("icon", images.pkg().getSafeUri().asString());
                }
                // Class names in the same package share prefixes, so only the first node for each
                // path is kept.
                if (!checkMap.contains(resContent)){// 去重
                    listData.add(mapData);
                    checkMap.add(resContent);
                }
                parantName = resContent;
            }
        }
        // 增加授权单元
        String[] authorityUnits = Flat.get().getAllAuthorityUnits();
        // Authority units skip the duplicate check. Each name is split at its last [: for
        // x.Page[save] the parent is x.Page, which links the unit under that page's class node,
        // and the label is save, with the final character dropped.
        for (int i = 0; i < authorityUnits.length; i++){
            String name = authorityUnits[i];
            int index = name.lastIndexOf("[");
            MapData mapData = new MapData();
            mapData.put("resContent", name);
            mapData.put(PARANT_CODE, name.substring(0, index));
            mapData.put(NODE_NAME, name.substring(index + 1, name.length() - 1));
            mapData.put("icon", images.methpub_obj().getSafeUri().asString());
            listData.add(mapData);
        }
        return listData;
    }
}
