/*
 * A modal organization picker that loads the tree level by level from the server. When a node is
 * checked, its orgCode is written into a named field of the caller's form and the dialog hides.
 * setForm must be called before any node is checked, because onCheck writes through kylinForm and
 * fieldName. updateView is empty here.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.gwt.ui.tree.client.listener.ICheckEventListener;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

import java.util.Arrays;

@Singleton
public class OrgWindow extends KylinDialog {

    // 机构树
    private Tree orgTree;
    // id属性
    private final static String ID = "id";
    // 上级id
    private final static String PID = "pid";
    /**
     * Public and set through setForm; onCheck reads both values when a node is checked.
     */
    public KylinForm kylinForm;
    public String fieldName;

    public void setForm(KylinForm kylinForm, String fieldName) {
        this.kylinForm = kylinForm;
        this.fieldName = fieldName;
    }

    @Override
    protected Widget createContent() {

        setTitle("机构");
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(600);
        setHeight(400);

        VerticalPanel verticalPanel = new VerticalPanel();
        orgTree = new Tree();
        TreeSetting setting = orgTree.getSetting();

        // 是否显示checkbox
        setting.check.enable = true;
        // 单选
        setting.check.chkStyle = "radio";

        // 关闭/开启 简单Json
        setting.data.simpleData.enable = true;
        // 请参考 zTreeNode 节点数据详解
        setting.data.simpleData.idKey = ID;
        // 请参考 zTreeNode 节点数据详解
        setting.data.simpleData.pIdKey = PID;

        // 关闭/开启 异步加载
        setting.async.enable = true;
        // Ajax 请求的数据提交类型
        setting.async.contentType = "application/json";
        // Ajax 获取数据的数据类型
        setting.async.dataType = "json";
        // Ajax 请求提交的参数数据如果是 Boolean 类型，自动转换为 0 =
        // false，1 = true
        // 自动提交父节点属性的参数名称
        setting.async.autoParam = Arrays.asList("orgCode", "userId");
        // Ajax 获取子节点的 URL 地址
        setting.async.url = "rpc/orgServlet/getOrgListAsync";

        // A single check fills the field and closes the picker; the value written is the node's
        // orgCode, not its id.
        setting.callback.onCheck = new ICheckEventListener() {
            public void onCheck(EventObjectHandler event, String treeId,
                    MapData treeNode) {
                kylinForm.setFieldValue(fieldName,
                        treeNode.getString("orgCode"));
                hide();
            }
        };

        verticalPanel.add(orgTree);
        return verticalPanel;
    }

    @Override
    protected void updateView() {
    }

}
