/*
 * Spring MVC controller that turns code dictionary data from CodeService into select-option shapes
 * for the client, with the code types sent in the POST body. The single-type endpoints return
 * code-to-name maps or SelectOptionEntry lists. The list endpoints call getCodeListAsMap once and
 * convert each group it returns. The two deprecated endpoints also accept an enum class name and
 * read the options from its EnumInfo annotation, and getSelectValueMap calls getSelectValue once
 * per requested type.
 */
package cn.valbetor.web.adp.code.common;

import cn.valbetor.common.annotation.enums.EnumInfo;
import cn.valbetor.web.adp.code.code.CodeService;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.model.SelectOptionEntry;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/codeSelectOptionUtilsServlet")
public class CodeSelectOptionUtilsServlet {

    /**
     * Used by getSelectValue to log lookups that find nothing before it raises the error.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private CodeService codeService;

    /**
     * @param codeType
     * @return
     * @throws FlatException
     */
    @ResponseBody
    @RequestMapping(value = "/getCodeMapByCodeType", method = RequestMethod.POST)
    public LinkedHashMap<String, String> getCodeMapByCodeType(@RequestBody String codeType) throws FlatException {
        // LinkedHashMap keeps the service's row order for the dropdown. If two rows share a code,
        // the later name replaces the earlier one but the key keeps its first position. A null
        // list from the service yields an empty map rather than an error.
        LinkedHashMap<String, String> codeMap = new LinkedHashMap<String, String>();
        List<TmAdpCode> codeList = codeService.getCodes(codeType);
        if (codeList != null) {
            for (TmAdpCode tmAdpCode : codeList) {
                codeMap.put(tmAdpCode.getCode(), tmAdpCode.getNameCn());
            }
        }
        return codeMap;
    }

    /**
     * @param codeTypeList
     * @return
     * @throws FlatException
     */
    @ResponseBody
    @RequestMapping(value = "/getCodesMapByCodeTypeList", method = RequestMethod.POST)
    public Map<String, LinkedHashMap<String, String>> getCodesMapByCodeTypeList(@RequestBody List<String> codeTypeList)
            throws FlatException {
        // Keys are the code types as returned by getCodeListAsMap. This HashMap does not keep the
        // request order, while each inner LinkedHashMap keeps the row order.
        Map<String, LinkedHashMap<String, String>> codesMap = new HashMap<String, LinkedHashMap<String, String>>();

        // getCodeListAsMap takes an array, so the request list is copied into one of exact size;
        // an empty request list gives an empty array.
        String[] codeTypes = new String[codeTypeList.size()];
        codeTypeList.toArray(codeTypes);
        Map<String, List<TmAdpCode>> map = codeService.getCodeListAsMap(codeTypes);
        for (Entry<String, List<TmAdpCode>> entry : map.entrySet()) {
            LinkedHashMap<String, String> codeMap = new LinkedHashMap<String, String>();
            for (TmAdpCode tmAdpCode : entry.getValue()) {
                codeMap.put(tmAdpCode.getCode(), tmAdpCode.getNameCn());
            }
            codesMap.put(entry.getKey(), codeMap);
        }
        return codesMap;
    }

    @ResponseBody
    @RequestMapping(value = "/getCodeListByCodeType", method = RequestMethod.POST)
    public List<SelectOptionEntry> getCodeListByCodeType(@RequestBody String codeType) throws FlatException {

        // Returns the same rows as getCodeMapByCodeType but as a list, so duplicate codes stay as
        // separate entries. Null from the service gives an empty list.
        List<SelectOptionEntry> codeEntrys = new ArrayList<>();
        List<TmAdpCode> codeList = codeService.getCodes(codeType);
        SelectOptionEntry selectOptionEntry = null;
        if (codeList != null) {
            for (TmAdpCode tmAdpCode : codeList) {
                selectOptionEntry = new SelectOptionEntry(tmAdpCode.getCode(), tmAdpCode.getNameCn());
                codeEntrys.add(selectOptionEntry);
            }
        }
        return codeEntrys;
    }

    @ResponseBody
    @RequestMapping(value = "/getCodesByCodeTypeList", method = RequestMethod.POST)
    public Map<String, List<SelectOptionEntry>> getCodesByCodeTypeList(@RequestBody List<String> codeTypeList) {

        // Same grouping as getCodesMapByCodeTypeList, with each group kept as a list of
        // SelectOptionEntry in row order instead of a map.
        Map<String, List<SelectOptionEntry>> codesMap = new HashMap<String, List<SelectOptionEntry>>();
        String[] codeTypes = new String[codeTypeList.size()];
        codeTypeList.toArray(codeTypes);
        Map<String, List<TmAdpCode>> map = codeService.getCodeListAsMap(codeTypes);
        for (Entry<String, List<TmAdpCode>> entry : map.entrySet()) {
            List<SelectOptionEntry> selectOptionEntryList = new ArrayList<SelectOptionEntry>();
            for (TmAdpCode tmAdpCode : entry.getValue()) {
                selectOptionEntryList.add(new SelectOptionEntry(tmAdpCode.getCode(), tmAdpCode.getNameCn()));
            }
            codesMap.put(entry.getKey(), selectOptionEntryList);
        }
        return codesMap;
    }

    /**
     * <p>
     * 根据codeType获得下拉列表SelectValue
     * </p>
     * 
     * @param codeType
     * @return
     * @throws FlatException
     */
    @Deprecated
    @ResponseBody
    @RequestMapping(value = "/getSelectValue", method = RequestMethod.POST)
    public List<SelectOptionEntry> getSelectValue(@RequestBody String codeType) throws FlatException {
        List<SelectOptionEntry> selectEntryList = new ArrayList<SelectOptionEntry>();
        // A type starting with "cn.valbetor." is taken as a fully qualified enum class name; any
        // other value is looked up as a dictionary code type. Unlike getCodeListByCodeType, both
        // paths fail with FlatException when nothing is found.
        if (codeType.startsWith("cn.valbetor.")) {

            try {
                @SuppressWarnings("unchecked")
                Class<Enum<?>> enumsClass = (Class<Enum<?>>) Class.forName(codeType);
                EnumInfo enumInfo = enumsClass.getAnnotation(EnumInfo.class);
                for (String enumString : enumInfo.value()) {
                    // Each annotation string is split on a literal '|', escaped because split
                    // takes a regex. For "M|Male" the entry has code "M" and label "Male", and any
                    // further parts are ignored.
                    String[] values = enumString.split("\\|");
                    selectEntryList.add(new SelectOptionEntry(values[0], values[1]));
                }
                return selectEntryList;
            } catch (ClassNotFoundException e) {
                logger.error("根据codeType={},没有找到该枚举！", codeType);
                throw new FlatException("根据codeType=" + codeType + ",没有找到该数据字典！");
            }
        } else {
            List<TmAdpCode> tmAdpCodeList = codeService.getCodes(codeType);
            // An empty dictionary is treated the same as a missing one and raised as an error.
            if (tmAdpCodeList == null || tmAdpCodeList.size() == 0) {
                logger.error("根据codeType={},没有找到该数据字典！", codeType);
                throw new FlatException("根据codeType=" + codeType + ",没有找到该数据字典！");
            }
            for (TmAdpCode tmAdpCode : tmAdpCodeList) {
                selectEntryList.add(new SelectOptionEntry(tmAdpCode.getCode(), tmAdpCode.getNameCn()));
            }
            return selectEntryList;
        }
    }

    @Deprecated
    @ResponseBody
    @RequestMapping(value = "/getSelectValueMap", method = RequestMethod.POST)
    public Map<String, List<SelectOptionEntry>> getSelectValueMap(@RequestBody String... codeTypes)
            throws FlatException {
        // LinkedHashMap keeps the request order of the code types in the response.
        Map<String, List<SelectOptionEntry>> selectValueMap = new LinkedHashMap<String, List<SelectOptionEntry>>();
        for (String codeType : codeTypes) {
            String key = codeType;
            // The map key is the code type with its first character lower-cased, so "GenderType"
            // becomes "genderType". A FlatException from any one type aborts the whole call.
            key = key.substring(0, 1).toLowerCase() + key.substring(1);
            selectValueMap.put(key, this.getSelectValue(codeType));
        }
        return selectValueMap;

    }
}
