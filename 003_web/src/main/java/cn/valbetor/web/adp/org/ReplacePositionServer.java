/*
 * Serves the replace-position (代岗) pages over POST. It lists, reads, edits, adds and deletes
 * TmAdpReplacePosition rows through OrganizationService, and builds node lists for the
 * organisation/user and organisation/position trees those pages show. Tree endpoints return flat
 * lists of string maps in which each node's id and pid link a child to its parent. An
 * organisation's id is its orgPath plus orgCode plus '/', and a child's pid is its own orgPath.
 * Queries are scoped by KC.threadLocal values rather than by request fields, and most handlers
 * catch any exception and rethrow it as FlatException.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.OrganizationService;

import java.io.BufferedReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@Transactional
@RequestMapping("/replacePosition")
public class ReplacePositionServer {
	
	Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	OrganizationService organizationService;
	
	@PersistenceContext(unitName = "default")
	private EntityManager em;
	
	/**
	 * 获取有效代岗信息分页数据
	 * @param request
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/fetchIngList", method = RequestMethod.POST)
	public FetchResponse<?> fetchIngList(@RequestBody FetchRequest request) 
			throws FlatException {
		
		// There is no try/catch here, so any exception from the service reaches the caller
		// unchanged, as with fetchHistoryList below.
		return organizationService.fetchReplacePositionIngList(request);
	}
	
	/**
	 * 获取历史代岗信息分页数据
	 * @param request
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/fetchHistoryList", method = RequestMethod.POST)
	public FetchResponse<?> fetchHistoryList(@RequestBody FetchRequest request) 
			throws FlatException {
		
		return organizationService.fetchReplacePositionHistoryList(request);
	}
	
	/**
	 * 删除有效代岗信息
	 * @param keys
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/deleteIngList", method = RequestMethod.POST)
	public void deleteIngList(@RequestBody List<Integer> keys) 
			throws FlatException {
		// Keys are deleted one at a time in list order. If one delete throws, the loop stops, and
		// keys after it are not attempted. An empty list deletes nothing, and a null list fails at
		// the loop and is reported the same way.
		try {
			for (Integer key : keys) {
				organizationService.deleteTmAdpReplacePositionById(key);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("删除有效代岗失败", e);
		}
	}
	
	/**
	 * 获取代岗信息
	 * @param key
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getIngList", method = RequestMethod.POST)
	public TmAdpReplacePosition getIngList(@RequestBody Integer key) 
			throws FlatException {
		try {
			// Returns whatever the service gives for the key, which may be null. Only an exception
			// is logged and wrapped.
			return organizationService.findTmAdpReplacePositionById(key);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取代岗信息失败", e);
		}
	}
	
	/**
	 * 更新代岗信息
	 * @param positionList
	 * @param userList
	 * @param dateMap
	 * @param key
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/updateIngList", method = RequestMethod.POST)
	public void updateIngList(@RequestBody List<Map<String, String>> positionList
			,@RequestBody List<Map<String, String>> userList
			,@RequestBody Map<String, Date> dateMap
			,@RequestBody Integer key) 
			throws FlatException {
		try {
			// The row is loaded before anything else. A save happens only when both lists are
			// non-empty; otherwise the call returns without writing. If the lookup gives null, the
			// first setter throws and the error is reported as FlatException.
			TmAdpReplacePosition replacePosition = organizationService.findTmAdpReplacePositionById(key);
			// one row is one position: the detail page's tree holds only this row's position
			if(positionList != null && positionList.size() > 0){
				if(userList != null && userList.size() > 0){
					// Only the first entry of each list is read, and its 'code' and 'name' keys
					// fill the fields. A dateMap without 'beginTime' or 'endTime' sets that time
					// to null. The creation time is left as loaded; only the last-modified time is
					// refreshed.
					replacePosition.setPositionCode(positionList.get(0).get("code"));
					replacePosition.setPositionName(positionList.get(0).get("name"));
					replacePosition.setNewUserId(userList.get(0).get("code"));
					replacePosition.setNewUserName(userList.get(0).get("name"));
					replacePosition.setBeginTime(dateMap.get("beginTime"));
					replacePosition.setEndTime(dateMap.get("endTime"));
					replacePosition.setLastModifiedDatetime(new Date());
					organizationService.saveTmAdpReplacePosition(replacePosition);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取代岗信息失败", e);
		}
	}
	
	 /**
     * 获取用户节点
     */
    @RequestMapping(value = "/getUserNodes", method = RequestMethod.POST)
    @ResponseBody
    public List<Map<String, String>> getUserNodes() throws FlatException{
    	try {
    		// The body is read raw from the current servlet request rather than bound, so the
    		// method can accept either a JSON object or a form-encoded string. The request reader
    		// can be consumed only once.
    		HttpServletRequest request = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest(); 
    		Map<String, String> map = new HashMap<String, String>();
    		
    		BufferedReader reader = request.getReader();  //获取流
    		StringBuilder sb = new StringBuilder();
    		char[] buff = new char[1024];
    		int len;
    		// Copies the body in chunks of up to 1024 chars until read returns -1 at end of
    		// stream.
    		while((len = reader.read(buff)) != -1) {
    			sb.append(buff,0, len);
    		}
    		String paramsStr = sb.toString();
    		if(paramsStr.trim().startsWith("{")){
    			// zTree posts its autoParam as a JSON object under the content type application/json
    			map.putAll(KC.json.reSerializer(paramsStr, Map.class));
    		}else if(paramsStr != null && paramsStr.trim().length() > 0){
    			// The whole string is URL-decoded with UTF-8 before it is split. For example,
    			// 'orgCode=A01&x=' yields {orgCode=A01}: splitting 'x=' on '=' gives the single
    			// element 'x', so that pair is dropped.
    			paramsStr = URLDecoder.decode(paramsStr, "utf-8");//转换参数
    			String[] params = paramsStr.split("&");
    			for (String param : params) {
    				String[] values = param.split("=");
    				if(values.length > 1 ){
    					map.put(values[0], values[1]);
    				}
    			}
    		}
    		List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    		List<TmAdpUser> userList = new ArrayList<TmAdpUser>();
    		Iterable<TmAdpOrg> tmadpOrgs = null ;
    		// A missing or blank orgCode runs the query keyed only by
    		// KC.threadLocal.getCurrentOrg(). Otherwise the parent-org query keyed by orgCode
    		// runs.
    		String orgCode = map.get("orgCode");
    		if(orgCode != null  && orgCode.trim().length() > 0){
    			tmadpOrgs = organizationService.findAllTmAdpOrgByParentorgAndRootorg(orgCode
    					, KC.threadLocal.getCurrentOrg());
    		}else{
    			tmadpOrgs = organizationService.findAllTmAdpOrgByRootorg(KC.threadLocal.getCurrentOrg());
    		}
    		for (TmAdpOrg tmAdpOrg : tmadpOrgs) {
    			orgList.add(tmAdpOrg);
    		}
    		
    		Iterable<TmAdpUser> tmadpUsers = null ;
    		// This branch tests only for null, not blank. An empty orgCode string therefore takes
    		// the orgCode-keyed user query here, while the organisation query above took the
    		// unkeyed one.
    		if(orgCode != null){
    			tmadpUsers = organizationService.findAllTmAdpUserByParentOrgAndRootorgAndStatus(KC.threadLocal.getCurrentOrg(), orgCode, Status.N);
    		}else{
    			tmadpUsers = organizationService.findAllTmAdpUserByRootorgAndStatus(KC.threadLocal.getCurrentOrg(), Status.N);
    		}
    		for (TmAdpUser tmAdpUser : tmadpUsers) {
    			userList.add(tmAdpUser);
    		}
    		return convertToJson(orgList, userList);
    	} catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		throw new FlatException("获取机构人员失败", e);
    	}
    }
    
    /**
     * Organisation nodes come first, then user nodes. An organisation is emitted only when
     * isParent reports children, and isParent runs twice per organisation with two queries each
     * time. For example, orgPath 'P/' and orgCode 'B' give id 'P/B/' and pid 'P/'.
     */
    private List<Map<String, String>> convertToJson(List<TmAdpOrg> orgList , List<TmAdpUser> userList){
    	List<Map<String,String>> list = new ArrayList<Map<String,String>>();
    	for (int i = 0 ; i < orgList.size() ; i++){
    		TmAdpOrg tmAdpOrg = orgList.get(i);
    		Map<String,String> data = new LinkedHashMap<String,String>();
    		data.put("id",tmAdpOrg.getOrgPath()+tmAdpOrg.getOrgCode()+"/");
    		data.put("pid",tmAdpOrg.getOrgPath());
    		data.put("name",tmAdpOrg.getOrgName());
    		data.put("orgCode", tmAdpOrg.getOrgCode());
    		data.put("type",tmAdpOrg.getOrgKind());
    		// Stored as the string "true" or "false", because every node value is a String.
    		data.put("isParent", isParent(tmAdpOrg)+"");
    		data.put("code", tmAdpOrg.getOrgCode());
    		
    		if(isParent(tmAdpOrg)){
    			list.add(data);
    		}
    	}
    	
    	for(int i = 0 ; i< userList.size() ; i++){
    		TmAdpUser tmAdpUser = userList.get(i);
    		Map<String,String> data = new LinkedHashMap<String,String>();
    		// User nodes use the database id as id and their orgPath as pid, so a user sits under
    		// the organisation whose id equals that path. 'code' holds getUserId(); the add and
    		// update handlers read a posted entry's 'code' into newUserId.
    		data.put("id",tmAdpUser.getId()+"");
    		data.put("pid",tmAdpUser.getOrgPath());
    		data.put("name",tmAdpUser.getUserName());
    		data.put("orgCode", "");
    		data.put("type", "user");
    		data.put("isParent", "false");
    		data.put("code", tmAdpUser.getUserId());
    		
    		list.add(data);
    	}
    	return list;
    	
    }
    
    /**
     * Returns true when the parent-org query for this organisation's code finds any organisation,
     * or the Status.N user query for that code finds any user. Both queries run and are fully
     * copied into lists before either result is checked.
     */
    public boolean isParent(TmAdpOrg tmAdpOrg){
    	List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    	List<TmAdpUser> userList = new ArrayList<TmAdpUser>();
    	Iterable<TmAdpOrg> iterable =  organizationService.findAllTmAdpOrgByParentorgAndRootorg(
    			tmAdpOrg.getOrgCode() , KC.threadLocal.getCurrentOrg());
    	for (TmAdpOrg tmAdpOrg2 : iterable) {
    		orgList.add(tmAdpOrg2);
    	}
    	Iterable<TmAdpUser> iterable2 =  organizationService.findAllTmAdpUserByParentOrgAndRootorgAndStatus(
    			KC.threadLocal.getCurrentOrg(), tmAdpOrg.getOrgCode() , Status.N);
    	for (TmAdpUser tmAdpUser : iterable2) {
    		userList.add(tmAdpUser);
    	}
    	if(orgList != null && orgList.size() > 0){
    		return true;
    	}else if(userList != null && userList.size() > 0){
    		return true;
    	}else{
    		return false;
    	}
    }
    
	 /**
     * 获取机构岗位
     */
    @RequestMapping(value = "/getPositionNodes", method = RequestMethod.POST)
    @ResponseBody
    public List<Map<String, String>> getPositionNodes() throws FlatException{
    	try {
    		List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    		List<TmAdpPosition> positionList = new ArrayList<TmAdpPosition>();
    		HashSet<String> set = new HashSet<String>();
    		// Position codes come from the member lookup for KC.threadLocal.getUserId(), and codes
    		// with no position row are skipped. Each segment of every position's orgPath goes into
    		// a set, so an ancestor shared by several positions is fetched only once.
    		List<String> positions = organizationService.findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(
    				KC.threadLocal.getUserId(), KC.threadLocal.getCurrentOrg());
    		for (int i = 0; i < positions.size() ; i++) {
    			TmAdpPosition tmAdpPosition = organizationService.findTmAdpPositionByPositionCodeAndOrg(positions.get(i)
    					, KC.threadLocal.getCurrentOrg());
    			if(tmAdpPosition != null ){
    				positionList.add(tmAdpPosition);
    				String[] orgs = tmAdpPosition.getOrgPath().split("/");
    				for (String org1 : orgs) {
    					set.add(org1);
    				}
    			}
    		}
    		
    		Iterator<String> it = set.iterator();
    		while(it.hasNext()){
    			String orgcode = it.next();
    			// Blank segments and the literal 'root' are skipped. For example, '/root/A/B/'
    			// splits into '', 'root', 'A' and 'B', so only A and B are loaded. HashSet order
    			// is undefined, so organisations come out in no fixed order, and the tree links
    			// them by id and pid.
    			if(StringUtils.isNotBlank(orgcode) && !"root".equals(orgcode)){
    				TmAdpOrg tmAdpOrg = organizationService.findTmAdpOrgByOrgCodeAndRootOrg(orgcode,
    						KC.threadLocal.getCurrentOrg());
    				orgList.add(tmAdpOrg);
    			}
    		}
    		
    		return positionConvertToJson(orgList, positionList);
    	} catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		throw new FlatException("获取机构岗位失败", e);
    	}
    }
    
    /**
     * Uses the same node shape as convertToJson but without 'isParent'. Every organisation passed
     * in is emitted, and positions get type 'position' with their positionCode as 'code'.
     */
    private List<Map<String, String>> positionConvertToJson(List<TmAdpOrg> orgList , List<TmAdpPosition> positionList){
    	List<Map<String,String>> list = new ArrayList<Map<String,String>>();
    	for (int i = 0 ; i < orgList.size() ; i++){
    		TmAdpOrg tmAdpOrg = orgList.get(i);
    		Map<String,String> data = new LinkedHashMap<String,String>();
    		data.put("id",tmAdpOrg.getOrgPath()+tmAdpOrg.getOrgCode()+"/");
    		data.put("pid",tmAdpOrg.getOrgPath());
    		data.put("name",tmAdpOrg.getOrgName());
    		data.put("orgCode", tmAdpOrg.getOrgCode());
    		data.put("type",tmAdpOrg.getOrgKind());
    		data.put("code", tmAdpOrg.getOrgCode());
    		list.add(data);
    	}
    	
    	for(int i = 0 ; i< positionList.size() ; i++){
    		TmAdpPosition tmAdpPosition = positionList.get(i);
    		Map<String,String> data = new LinkedHashMap<String,String>();
    		data.put("id",tmAdpPosition.getId()+"");
    		data.put("pid",tmAdpPosition.getOrgPath());
    		data.put("name",tmAdpPosition.getPositionName());
    		data.put("orgCode", "");
    		data.put("type", "position");
    		data.put("code", tmAdpPosition.getPositionCode());
    		list.add(data);
    	}
    	return list;
    }
    
    /**
     * 增加代岗信息
     * @param positionList
     * @param userList
     * @param dateMap
     * @return
     * @throws FlatException
     */
    @RequestMapping(value = "/addReplacePositon", method = RequestMethod.POST)
    @ResponseBody
    public String addReplacePositon(
    		@RequestBody List<Map<String, String>> positionList
    		,@RequestBody List<Map<String, String>> userList
    		,@RequestBody Map<String, Date> dateMap
    		) throws FlatException{
    	try {
    		String result = "Succ";
    		// The service check over all posted positions decides the result: false returns 'Fail'
    		// and saves nothing. With no positions or an empty user list, 'Succ' is returned
    		// although no row is written.
    		if(positionList != null && positionList.size() > 0){
    			boolean bool = organizationService.findTmAdpReplacePositionByUserIdAndPositionCodes(KC.threadLocal.getCurrentOrg(),
    					KC.threadLocal.getUserId(), positionList);
    			if(!bool){
    				result = "Fail";
    			}else{
    				// One row is saved per posted position, and every row goes to the first user
    				// in userList. The acting user is the old user, and that user's name is looked
    				// up again on each iteration.
    				for (int i = 0; i < positionList.size(); i++) {
    					if(userList != null && userList.size() > 0){
    						TmAdpReplacePosition replacePosition = new TmAdpReplacePosition();
    						replacePosition.setOldUserId(KC.threadLocal.getUserId());
    						TmAdpUser user = organizationService.findTmAdpUserByUserIdAndOrg(KC.threadLocal.getUserId()
    								,KC.threadLocal.getCurrentOrg());
    						replacePosition.setOldUserName(user.getUserName());
    						replacePosition.setPositionCode(positionList.get(i).get("code"));
    						replacePosition.setPositionName(positionList.get(i).get("name"));
    						replacePosition.setNewUserId(userList.get(0).get("code"));
    						replacePosition.setNewUserName(userList.get(0).get("name"));
    						replacePosition.setOrg(KC.threadLocal.getCurrentOrg());
    						replacePosition.setBeginTime(dateMap.get("beginTime"));
    						replacePosition.setEndTime(dateMap.get("endTime"));
    						replacePosition.setCreatedDatetime(new Date());
    						replacePosition.setLastModifiedDatetime(new Date());
    						organizationService.saveTmAdpReplacePosition(replacePosition);
    					}
    				}
    			}
    		}
    		return result;
    	} catch (Exception e) {
    		// Unlike the other handlers, this one does not log and passes the original exception
    		// message through.
    		throw new FlatException(e.getMessage(),e);
    	}
    }
    
    /**
     * 修改代岗信息，获得原岗位信息
     * @param id
     * @return
     * @throws FlatException
     */
    @RequestMapping(value = "/getPositionById", method = RequestMethod.POST)
    @ResponseBody
    public List<Map<String, String>> getPositionById(@RequestBody Integer id) 
    		throws FlatException {
    	try {
    		List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    		List<TmAdpPosition> positionList = new ArrayList<TmAdpPosition>();
    		HashSet<String> set = new HashSet<String>();
    		// Rebuilds the position tree for a single record: the record's position plus the
    		// organisations along its orgPath, filtered and shaped as in getPositionNodes. If the
    		// record lookup gives null, getPositionCode throws and the error is reported as
    		// FlatException.
    		TmAdpReplacePosition rePosition = organizationService.findTmAdpReplacePositionById(id);
    		TmAdpPosition tmAdpPosition = organizationService.findTmAdpPositionByPositionCodeAndOrg(rePosition.getPositionCode()
    				,KC.threadLocal.getCurrentOrg());
    		if(tmAdpPosition != null){
    			positionList.add(tmAdpPosition);
    			String[] orgs = tmAdpPosition.getOrgPath().split("/");
    			for (String org1 : orgs) {
    				set.add(org1);
				}
    		}
    		
    		Iterator<String> it = set.iterator();
    		while(it.hasNext()){
    			String orgcode = it.next();
    			if(StringUtils.isNotBlank(orgcode) && !"root".equals(orgcode)){
    				TmAdpOrg tmAdpOrg = organizationService.findTmAdpOrgByOrgCodeAndRootOrg(orgcode,KC.threadLocal.getCurrentOrg());
    				orgList.add(tmAdpOrg);
    			}
    		}
    		return positionConvertToJson(orgList, positionList);
    	} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构岗位失败", e);
		}
    }
    
    /**
     * 获得代岗人员及其所属机构节点
     * @param id
     * @return
     * @throws FlatException
     */
    @ResponseBody
	@RequestMapping(value = "/getReplaceUser", method = RequestMethod.POST)
    public List<Map<String, String>> getReplaceUser(@RequestBody Integer id) 
    		throws FlatException {
    	try {
    		List<Map<String,String>> list = new ArrayList<Map<String,String>>();
    		HashSet<String> set = new HashSet<String>();
    		// Returns ids only, with no names. The first id is the new user's node id, followed by
    		// one id per ancestor organisation, built with the same formulas as convertToJson.
    		// When the record is not found, the list comes back empty.
    		TmAdpReplacePosition rPosition = organizationService.findTmAdpReplacePositionById(id);
    		if(rPosition != null){
    			TmAdpUser tmAdpUser = organizationService.findTmAdpUserByUserIdAndOrg(rPosition.getNewUserId(),KC.threadLocal.getCurrentOrg());
				Map<String,String> data = new LinkedHashMap<String,String>();
	    		data.put("id",tmAdpUser.getId()+"");
	    		list.add(data);
	    		String[] orgs = tmAdpUser.getOrgPath().split("/");
    			for (String org1 : orgs) {
    				set.add(org1);
				}
    		}
    		Iterator<String> it = set.iterator();
    		while(it.hasNext()){
    			String orgcode = it.next();
    			// Ancestors are filtered as in getPositionNodes. An organisation id is orgPath +
    			// orgCode + '/', so it equals the pid of nodes one level below.
    			if(StringUtils.isNotBlank(orgcode) && !"root".equals(orgcode)){
    				TmAdpOrg tmAdpOrg = organizationService.findTmAdpOrgByOrgCodeAndRootOrg(orgcode,KC.threadLocal.getCurrentOrg());
    				Map<String,String> data = new LinkedHashMap<String,String>();
    	    		data.put("id",tmAdpOrg.getOrgPath()+tmAdpOrg.getOrgCode()+"/");
    	    		list.add(data);
    			}
    		}
    		return list;
    	} catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		throw new FlatException("获取用户岗位失败", e);
    	}
    }
}
