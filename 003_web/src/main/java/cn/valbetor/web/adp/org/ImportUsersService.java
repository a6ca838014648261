/*
 * Imports users from uploaded spreadsheet files inside one Spring transaction. For each uploaded
 * part that is not a plain form field, excute reads the sheets with ExcelOperate.getData. It turns
 * each row of the sheet stored under key 0 into a user and a login, plus an optional position
 * membership and an optional user role, all under the current thread's root org from
 * KC.threadLocal. Most saves go through small helpers that delegate to OrganizationService, and
 * the first failure stops the whole import with a FlatException naming the row. The request
 * argument is never read.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.LoginStatus;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;
import cn.valbetor.web.service.OrganizationService;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/importUsersService")
public class ImportUsersService {
	
	Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private RTmAdpUserRole	rTmAdpUserRole;
	
	/**
	 * SHA-256 encoder. The login id is passed as the salt, so the same password hashes differently
	 * for different login ids.
	 */
	private ShaPasswordEncoder passwordEncoder = new ShaPasswordEncoder(256);
	@Autowired
	private OrganizationService organizationService;
	
	@Transactional
	public void excute(HttpServletRequest request,List<FileItem> sessionFiles) throws Exception{
		for (FileItem item : sessionFiles) {
    		// Only file parts are read, and ordinary form fields in the same upload are skipped.
    		if(false == item.isFormField()){
    			InputStream in = item.getInputStream();
    	        Map<Integer,String[][]> datas = ExcelOperate.getData(in,1);
    	        // One pattern serves both optional date columns H and I. A non-empty cell that
    	        // does not parse makes parse throw ParseException, which ends the import without a
    	        // row number.
    	        DateFormat format =new SimpleDateFormat("yyyy-MM-dd");
    	        for (Integer key : datas.keySet()) {
					String[][] arrays=datas.get(key);
					if(key==0){
						// Row counter used only in error messages: the first row of the sheet is
						// reported as 2, the second as 3, and so on.
						long i=2;
						for (String[] arrays2 : arrays) {
							TmAdpUser tmAdpUser = new TmAdpUser();
							tmAdpUser.setCreatedDatetime(new Date());
							tmAdpUser.setLastModifiedDatetime(new Date());
							tmAdpUser.setStatus(Status.N);
							tmAdpUser.setCreatorId("imported");
							tmAdpUser.setLastModifierId("imported");
							
							tmAdpUser.setUserId(arrays2[0]);
							
							if(StringUtils.isBlank(arrays2[1])){
								throw new FlatException("请确保所有有效行数据['用户姓名']不能为空");
							}
							tmAdpUser.setUserName(arrays2[1]);
							
							if(StringUtils.isBlank(arrays2[2])){
								throw new FlatException("请确保所有有效行数据['分支行ID']不能为空");
							}
							tmAdpUser.setBranchId(arrays2[2]);
							tmAdpUser.setContactNo(arrays2[3]);
							tmAdpUser.setEmail(arrays2[4]);
							// The parent org from column J must exist under the current root org,
							// and it is looked up before anything is saved for the row.
							TmAdpOrg org = findTmAdpOrgByCode(arrays2[9],KC.threadLocal.getCurrentOrg());
							if(null==org){
								throw new FlatException("请确保所有有效行数据['所属机构ID']正确输入");
							}
							tmAdpUser.setParentOrgCode(arrays2[9]);							
							tmAdpUser.setRootOrgCode(KC.threadLocal.getCurrentOrg());
							// If the parent org's path is "/R/" and column J holds "A1", the
							// user's path becomes "/R/A1/".
							tmAdpUser.setOrgPath(org.getOrgPath()+arrays2[9]+"/");
							try {
								// The user is saved before the login name is checked, so a blank
								// column G fails after the user has already been written in this
								// transaction.
								saveTmAdpUserAndCheck(tmAdpUser);
							} catch (Exception e) {
								// Replaces the helper's FlatException with a message carrying the
								// row counter.
								throw new FlatException("第"+i+"行有效数据用户信息（A、B、C、J列）保存出错，请确认无误后再操作。可能原因：用户已存在、数据库异常或其他异常");
							}
							
							TmAdpLogin tmAdpLogin = new TmAdpLogin();
							tmAdpLogin.setOrg(tmAdpUser.getRootOrgCode());
							tmAdpLogin.setFailedCount(0);
							tmAdpLogin.setStatus(LoginStatus.N);
							
							if(StringUtils.isBlank(arrays2[6])){
								throw new FlatException("请确保所有有效行数据['登录名称']不能为空");
							}
							tmAdpLogin.setLoginId(arrays2[6]);
							// The login reuses the user id from column A and the root org code set
							// on the user.
							tmAdpLogin.setUserId(tmAdpUser.getUserId());
							if(null!=arrays2[7] && arrays2[7].trim().length()>0){
								tmAdpLogin.setEffectiveDate(format.parse(arrays2[7]));
							}
							if(null!=arrays2[8] && arrays2[8].trim().length()>0){
								tmAdpLogin.setPwdExpDate(format.parse(arrays2[8]));
							}
							
							tmAdpLogin.setLoginPwd(passwordEncoder.encodePassword("123456", tmAdpLogin.getLoginId()));

							try {
								saveTmAdpLoginAdnCheck(tmAdpLogin);
							} catch (Exception e) {
								throw new FlatException("第"+i+"行有效数据登录名称（G列）保存失败，请确认无误后再操作。可能原因：登录名称已存在、数据库异常或其他异常");
							}
							
							// The position membership is optional, and a null or whitespace-only
							// column F skips it.
							if(null!=arrays2[5] && !"".equals(arrays2[5].trim())){
								TmAdpPositionMember tpm=new TmAdpPositionMember();
								tpm.setPositionCode(arrays2[5]);
								tpm.setMemberId(tmAdpUser.getUserId());
								tpm.setRootOrgCode(tmAdpUser.getRootOrgCode());
								try {
									saveTmAdpPositionMember(tpm);
								} catch (Exception e) {
									throw new FlatException("第"+i+"行有效数据岗位（F列）保存失败，请确认无误后再操作");
								}
							}
							

							// The role is optional and goes straight to the repository rather than
							// through OrganizationService.
							if(StringUtils.isNotBlank(arrays2[10])){
								TmAdpUserRole ur=new TmAdpUserRole();
								ur.setOrg(tmAdpUser.getRootOrgCode());
								ur.setRoleCode(arrays2[10]);
								ur.setUserId(tmAdpUser.getUserId());
								try {
									rTmAdpUserRole.save(ur);
								} catch (Exception e) {
									throw new FlatException("第"+i+"行有效数据角色编码（K列）保存失败，请确认无误后再操作");
								}
							}

							i++;
						}
					}
					//只处理第一个sheet，且第一个只能是用户
					if(key !=1){
						// Ends the sheet loop at any key other than 1, so key 0 itself ends the
						// loop once its rows are imported.
						break;
					}
    	        }
    	        in.close();
    		}
    	}
	}
	
	
	public  TmAdpOrg findTmAdpOrgByCode(String orgCode,String rootOrgCode) throws FlatException{
		return organizationService.findTmAdpOrgByCode(orgCode, rootOrgCode);
	}
	
	/**
	 * Wraps any failure from OrganizationService in a FlatException that keeps the cause. excute
	 * then replaces it with a row-numbered message.
	 */
	public void saveTmAdpUserAndCheck(TmAdpUser tmAdpUser) throws FlatException{
		try {
			organizationService.saveTmAdpUserAndCheck(tmAdpUser);
		} catch (Exception e) {
			throw new FlatException("新增用户发生异常",e);
		}
	}
	
	public void saveTmAdpLoginAdnCheck(TmAdpLogin tmAdpLogin) throws FlatException{
		try {
			organizationService.saveTmAdpLoginAdnCheck(tmAdpLogin);
		} catch (Exception e) {
			throw new FlatException("保存用户登陆信息异常!",e);
		} 
	}
	
	/**
	 * Unlike the other save helpers, this one adds no wrapping around the OrganizationService
	 * call.
	 */
	public void saveTmAdpPositionMember(TmAdpPositionMember TmAdpPositionMember) throws FlatException {
		organizationService.saveTmPositionMember(TmAdpPositionMember);
	}

	/**
	 * Calls excute, lets runtime exceptions pass through unchanged and wraps any checked exception
	 * in a RuntimeException.
	 */
	static void excute_aroundBody0(ImportUsersService ajc$this, HttpServletRequest request, List<FileItem> sessionFiles) {
		try {
			ajc$this.excute(request, sessionFiles);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
