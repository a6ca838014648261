-- The data a first sign-in needs: organisation root, the administrator (login id admin, password admin123, stored
-- as ShaPasswordEncoder(256) salted with the login id) with the role admin holding every resource, the menu
-- resources of the client's pages and authority units, and the code types the screens ask for.
-- Runs at every start: each table is filled only while it is empty, so changes made in the program stay.

INSERT INTO TM_ADP_ORG (ID, ORG_CODE, ORG_NAME, PARENT_ORG_CODE, ROOT_ORG_CODE, ORG_PATH, ORG_TYPE, ORG_SEQUENCE,
  CREATE_TIME, CREATOR, LAST_MODIFY_TIME, LAST_MODIFY_PERSON, STATUS)
SELECT * FROM (VALUES (1, 'root', '总部', CAST(NULL AS VARCHAR), 'root', '/', 'org', 1,
  CURRENT_TIMESTAMP, 'admin', CURRENT_TIMESTAMP, 'admin', 'N'))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_ORG);

INSERT INTO TM_ADP_USER (ID, ROOT_ORG_CODE, USER_ID, BRANCH_ID, USER_NAME, PARENT_ORG_CODE, ORG_PATH,
  CREATOR_ID, CREATED_DATETIME, LAST_MODIFIER_ID, LAST_MODIFIED_DATETIME, STATUS)
SELECT * FROM (VALUES (1, 'root', 'admin', 'root', '系统管理员', 'root', '/root/',
  'admin', CURRENT_TIMESTAMP, 'admin', CURRENT_TIMESTAMP, 'N'))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_USER);

INSERT INTO TM_ADP_LOGIN (ID, ORG, LOGIN_ID, USER_ID, LOGIN_PWD, FAILED_COUNT, Status)
SELECT * FROM (VALUES (1, 'root', 'admin', 'admin', '1e7b14af87817daafc0532d7db5307f671890a748e885d3bc37f2a3efcd8d5e4', 0, 'A'))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_LOGIN);

INSERT INTO TM_ADP_PWD_VERIFY (ID, ORG, PWD_TRIES, PWD_MIN_LENGTH, PWD_MAX_LENGTH, PWD_FIRST_LOGIN_CHG_IND, COMPLEX_PWD_IND)
SELECT * FROM (VALUES (1, 'root', 5, 6, 20, 'N', 'N'))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_PWD_VERIFY);

INSERT INTO TM_ADP_ROLE (ID, ROLE_CODE, ROLE_NAME, ROLE_NAME_CN, ORG, STATUS, DEL_FLAG, CREATOR_ID, CREATED_DATETIME)
SELECT * FROM (VALUES (1, 'admin', 'Administrator', '系统管理员', 'root', 'N', 'N', 'admin', CURRENT_TIMESTAMP))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_ROLE);

INSERT INTO TM_ADP_USER_ROLE (ID, USER_ID, ROLE_CODE, ORG)
SELECT * FROM (VALUES (1, 'admin', 'admin', 'root'))
WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_USER_ROLE);

-- Menus (001_web org/client/ModuleLoad.buildMenuRes): module > group > view; a view's RES_CONTENT is the page's
-- class, D marks the default module and view. Pages opened from another page (add, edit, detail) and the
-- authority units (page class[field]) hang under that page's view, as the client checks them against the open menu.
INSERT INTO TM_ADP_RESOURCE (ID, RES_CODE, RES_NAME, RES_NAME_CN, RES_SEQUENCE, RES_TYPE, RES_PARENT, STATUS, RES_CONTENT,
  DEL_FLAG, BELONG_SYS, CREATOR_ID, CREATED_DATETIME)
SELECT V.*, 'N', 'adp', 'admin', CURRENT_TIMESTAMP FROM (VALUES
  (1, 'ORG_MODULE', 'Organization', '组织管理', 1, 'module', CAST(NULL AS VARCHAR), 'D', CAST(NULL AS VARCHAR)),
  (2, 'ORG_GROUP', 'Organization', '组织管理', 1, 'group', 'ORG_MODULE', 'N', NULL),
  (3, 'ORG_PAGE', 'Organizations and users', '机构用户管理', 1, 'view', 'ORG_GROUP', 'D', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage'),
  (4, 'ORG_LOGO_PAGE', 'Logo', '机构Logo设置', 2, 'view', 'ORG_GROUP', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgLogoCfgPage'),
  (5, 'AUTH_QUERY_PAGE', 'Authority query', '权限查询', 3, 'view', 'ORG_GROUP', 'N', 'cn.valbetor.web.gwt.org.client.pages.auth.AuthQueryPage'),
  (6, 'REPLACE_PAGE', 'Stand-in positions', '代岗管理', 4, 'view', 'ORG_GROUP', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.ReplacePositionPage'),
  (7, 'REPLACE_ADD_PAGE', 'Add stand-in', '新增代岗', 1, 'view', 'REPLACE_PAGE', 'H', 'cn.valbetor.web.gwt.org.client.pages.org.ReplacePositionAddPage'),
  (8, 'REPLACE_DETAIL_PAGE', 'Stand-in detail', '代岗详情', 2, 'view', 'REPLACE_PAGE', 'H', 'cn.valbetor.web.gwt.org.client.pages.org.ReplacePositionDetailPage'),
  (9, 'AUTH_MODULE', 'Authority', '权限管理', 2, 'module', NULL, 'N', NULL),
  (10, 'AUTH_GROUP', 'Authority', '权限管理', 1, 'group', 'AUTH_MODULE', 'N', NULL),
  (11, 'ROLE_PAGE', 'Roles', '角色管理', 1, 'view', 'AUTH_GROUP', 'N', 'cn.valbetor.web.gwt.auth.client.pages.role.RolePage'),
  (12, 'ROLE_ADD_PAGE', 'Add role', '新增角色', 1, 'view', 'ROLE_PAGE', 'H', 'cn.valbetor.web.gwt.auth.client.pages.role.RoleAddPage'),
  (13, 'ROLE_EDIT_PAGE', 'Edit role', '修改角色', 2, 'view', 'ROLE_PAGE', 'H', 'cn.valbetor.web.gwt.auth.client.pages.role.RoleEditPage'),
  (14, 'RESOURCE_PAGE', 'Resources', '资源管理', 2, 'view', 'AUTH_GROUP', 'N', 'cn.valbetor.web.gwt.auth.client.pages.resource.ResourcePage'),
  (15, 'RESOURCE_ADD_PAGE', 'Add resource', '新增资源', 1, 'view', 'RESOURCE_PAGE', 'H', 'cn.valbetor.web.gwt.auth.client.pages.resource.ResourceAddPage'),
  (16, 'RESOURCE_EDIT_PAGE', 'Edit resource', '修改资源', 2, 'view', 'RESOURCE_PAGE', 'H', 'cn.valbetor.web.gwt.auth.client.pages.resource.ResourceEditPage'),
  (17, 'CODE_MODULE', 'Code dictionary', '数据字典', 3, 'module', NULL, 'N', NULL),
  (18, 'CODE_GROUP', 'Code dictionary', '数据字典', 1, 'group', 'CODE_MODULE', 'N', NULL),
  (19, 'CODE_TYPE_PAGE', 'Code types', '字典类型', 1, 'view', 'CODE_GROUP', 'N', 'cn.valbetor.web.gwt.code.client.pages.codetype.CodeTypePage'),
  (20, 'CODE_TYPE_ADD_PAGE', 'Add code type', '新增字典类型', 1, 'view', 'CODE_TYPE_PAGE', 'H', 'cn.valbetor.web.gwt.code.client.pages.codetype.CodeTypeAddPage'),
  (21, 'CODE_TYPE_EDIT_PAGE', 'Edit code type', '修改字典类型', 2, 'view', 'CODE_TYPE_PAGE', 'H', 'cn.valbetor.web.gwt.code.client.pages.codetype.CodeTypeEditPage'),
  (22, 'CODE_PAGE', 'Codes', '字典码值', 2, 'view', 'CODE_GROUP', 'N', 'cn.valbetor.web.gwt.code.client.pages.code.CodePage'),
  (23, 'RESOURCE_DELETE', 'Delete', '删除', 1, 'unit', 'RESOURCE_PAGE', 'N', 'cn.valbetor.web.gwt.auth.client.pages.resource.ResourcePage[deleteBtnAuth]'),
  (24, 'ROLE_DELETE', 'Delete', '删除', 1, 'unit', 'ROLE_PAGE', 'N', 'cn.valbetor.web.gwt.auth.client.pages.role.RolePage[deleteBtnAuth]'),
  (25, 'CODE_TYPE_DELETE', 'Delete', '删除', 1, 'unit', 'CODE_TYPE_PAGE', 'N', 'cn.valbetor.web.gwt.code.client.pages.codetype.CodeTypePage[deleteBtnAuth]'),
  (26, 'CODE_ADD', 'Add', '新增', 1, 'unit', 'CODE_PAGE', 'N', 'cn.valbetor.web.gwt.code.client.pages.code.CodePage[addBtnAuth]'),
  (27, 'CODE_EDIT', 'Edit', '修改', 2, 'unit', 'CODE_PAGE', 'N', 'cn.valbetor.web.gwt.code.client.pages.code.CodePage[editBtnAuth]'),
  (28, 'CODE_DELETE', 'Delete', '删除', 3, 'unit', 'CODE_PAGE', 'N', 'cn.valbetor.web.gwt.code.client.pages.code.CodePage[deleteBtnAuth]'),
  (29, 'ORG_TAB_ORG', 'Organisations tab', '机构页签', 1, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[tabOrgAuth]'),
  (30, 'ORG_TAB_DEPARTMENT', 'Departments tab', '部门页签', 2, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[tabPartmentAuth]'),
  (31, 'ORG_TAB_POSITION', 'Positions tab', '岗位页签', 3, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[tabPositionAuth]'),
  (32, 'ORG_TAB_STAFF', 'Staff tab', '人员页签', 4, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[tabStaffAuth]'),
  (33, 'ORG_ORG_ADD', 'Add organisation', '新增机构', 5, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[orgAddBtnAuth]'),
  (34, 'ORG_ORG_EDIT', 'Edit organisation', '修改机构', 6, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[orgEditBtnAuth]'),
  (35, 'ORG_ORG_DELETE', 'Delete organisation', '删除机构', 7, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[orgDeleteBtnAuth]'),
  (36, 'ORG_DEPARTMENT_ADD', 'Add department', '新增部门', 8, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[departmentAddBtnAuth]'),
  (37, 'ORG_DEPARTMENT_EDIT', 'Edit department', '修改部门', 9, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[departmentEditBtnAuth]'),
  (38, 'ORG_DEPARTMENT_DELETE', 'Delete department', '删除部门', 10, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[departmentDeleteBtnAuth]'),
  (39, 'ORG_POSITION_ADD', 'Add position', '新增岗位', 11, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[positionAddBtnAuth]'),
  (40, 'ORG_POSITION_EDIT', 'Edit position', '修改岗位', 12, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[positionEditBtnAuth]'),
  (41, 'ORG_POSITION_DELETE', 'Delete position', '删除岗位', 13, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[positionDeleteBtnAuth]'),
  (42, 'ORG_POSITION_ROLE', 'Position roles', '岗位关联角色', 14, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[positionRelateRoleBtnAuth]'),
  (43, 'ORG_USER_ADD', 'Add user', '新增人员', 15, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[userAddBtnAuth]'),
  (44, 'ORG_USER_EDIT', 'Edit user', '修改人员', 16, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[userEditBtnAuth]'),
  (45, 'ORG_USER_DELETE', 'Delete user', '删除人员', 17, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[userDeleteBtnAuth]'),
  (46, 'ORG_USER_ROLE', 'User roles', '人员关联角色', 18, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[userRelateRoleBtnAuth]'),
  (47, 'ORG_USERS_ROLE', 'Role to users', '批量关联角色', 19, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[batchUserRelateRoleBtnAuth]'),
  (48, 'ORG_USER_SET', 'User settings', '人员设置', 20, 'unit', 'ORG_PAGE', 'N', 'cn.valbetor.web.gwt.org.client.pages.org.OrgPage[setBtnAuth]')
) V WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_RESOURCE);

INSERT INTO TM_ADP_ROLE_RES (ID, ROLE_CODE, ORG, RES_CODE)
SELECT ID, 'admin', 'root', RES_CODE FROM TM_ADP_RESOURCE WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_ROLE_RES);

-- Code types (top types: PARENT_CODE empty, CODE_PATH /root/) and their codes
INSERT INTO TM_ADP_CODE_TYPE (ID, ORG, TYPE_CODE, TYPE_NAME, TYPE_NAME_CN, TYPE_INDEX, PARENT_CODE, CODE_PATH)
SELECT V.*, '', '/root/' FROM (VALUES
  (1, 'root', 'status', 'Status', '状态', 1),
  (2, 'root', 'positionType', 'Position type', '岗位类型', 2),
  (3, 'root', 'orgKind', 'Organisation kind', '机构类别', 3),
  (4, 'root', 'userKind', 'User kind', '人员类别', 4),
  (5, 'root', 'SystemCode', 'System', '所属系统', 5)
) V WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_CODE_TYPE);

INSERT INTO TM_ADP_CODE (ID, ORG, CODE_TYPE, CODE, NAME, NAME_CN, CODE_INDEX, STATUS, CREATE_TIME, CREATOR, LAST_MODIFY_TIME, LAST_MODIFY_PERSON)
SELECT V.*, 'N', CURRENT_TIMESTAMP, 'admin', CURRENT_TIMESTAMP, 'admin' FROM (VALUES
  (1, 'root', 'status', 'N', 'Normal', '正常', 1),
  (2, 'root', 'status', 'F', 'Disabled', '禁用', 2),
  (3, 'root', 'positionType', '01', 'Management', '管理岗', 1),
  (4, 'root', 'positionType', '02', 'Business', '业务岗', 2),
  (5, 'root', 'positionType', '03', 'Technical', '技术岗', 3),
  (6, 'root', 'orgKind', '01', 'Head office', '总部', 1),
  (7, 'root', 'orgKind', '02', 'Branch', '分支机构', 2),
  (8, 'root', 'orgKind', '03', 'Outlet', '营业网点', 3),
  (9, 'root', 'userKind', '01', 'Employee', '正式员工', 1),
  (10, 'root', 'userKind', '02', 'Contractor', '外包人员', 2),
  (11, 'root', 'userKind', '03', 'Intern', '实习生', 3),
  (12, 'root', 'SystemCode', 'adp', 'Administration', '管理平台', 1)
) V WHERE NOT EXISTS (SELECT 1 FROM TM_ADP_CODE);
