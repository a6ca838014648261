/*
 * Builds a three-level province, city and district lookup from a sorted map of region codes to
 * names, and fills KylinForm dropdowns from it. The constructor sorts each entry into provinces
 * (keyed by code), cities (keyed by province name) and districts (keyed by province name, then
 * city name); the other methods only read these maps. The value-map and select-option getters turn
 * a parent choice into the child list, falling back to an empty map for unknown keys. The
 * setupAddressItems overloads fill the dropdowns and bind change handlers that refill the lower
 * levels from the form's current field values, while updateAddressItems does that refill once
 * without binding anything.
 */
package cn.valbetor.web.gwt.ark.client.validator;

import cn.valbetor.web.common.shared.model.SelectOptionEntry;
import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;

import com.google.inject.Singleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Guice keeps one instance per injector, so every form using it shares the same maps, including
 * the live provinces map handed out by getProvinceValueMap.
 */
@Singleton
public class ChineseAddressHelper {
	/**
	 * Select type for every SelectItem built here; changing it changes all address dropdowns
	 * together.
	 */
	private static final SelectItem.SelectType DISPLAY = SelectItem.SelectType.LABLE;				


	/**
	 * key:省编码     value:省
	 */
	private LinkedHashMap<String,String> provinces = new LinkedHashMap<String, String>();
	
	/**
	 * key:省     value:市
	 */
	private Map<String,LinkedHashMap<String,String>> cities = new HashMap<String, LinkedHashMap<String,String>>();
	
	/**
	 * key:省   value:行政地区
	 */
	private Map<String,Map<String,LinkedHashMap<String,String>>> districts = new HashMap<String, Map<String,LinkedHashMap<String,String>>>();

	/**
	 * Relies on the SortedMap key order: a province code such as "110000" sorts before "110100"
	 * and "110101", so each parent is created before its children are added. Trace with
	 * {"110000":"P","110100":"C","110101":"D"}: P becomes a province with empty city and district
	 * maps, C goes into cities["P"] and gets an empty map in districts["P"], and D goes into
	 * districts["P"]["C"]. Every city or district code needs its parent codes in data too, or get
	 * returns null and the put throws NullPointerException.
	 */
	public ChineseAddressHelper(SortedMap<String,String> data){

		for(java.util.Map.Entry<String, String> entry : data.entrySet()){
			String code = entry.getKey();
			String name = entry.getValue();

			// The "0000" test must come before the "00" test, since a province code also ends in
			// "00".
			if(code.endsWith("0000")){
				provinces.put(code,name);
				cities.put(name, new LinkedHashMap<String, String>());
				districts.put(name, new HashMap<String,LinkedHashMap<String,String>>());
			}else if(code.endsWith("00")){
				// The first two digits plus "0000" give the parent province code, whose name (not
				// code) keys cities and districts.
				String provinceName = data.get(code.substring(0,2)+"0000");

				//cities
				cities.get(provinceName).put( code,name);

				//districts
				districts.get(provinceName).put(name, new LinkedHashMap<String, String>());
			}else{
				String provinceName = data.get(code.substring(0, 2) + "0000");
				// The first four digits plus "00" give the parent city code; e.g. "110101" yields
				// "110000" and "110100".
				String cityName = data.get(code.substring(0,4)+"00");

				//districts
				districts.get(provinceName).get(cityName).put(code, name);
			}
		}
	}

	/**
	 * Both levels are looked up by name, not code; an unknown province or city gives a new empty
	 * map that is not stored, so changes to it are lost.
	 */
	public LinkedHashMap<String,String> getDistrictValueMap(String province,String city){
		if(districts.containsKey(province)){
			Map<String,LinkedHashMap<String,String>> item = districts.get(province);
			if(item.containsKey(city)){
				return item.get(city);
			}
		}

		return new LinkedHashMap<String, String>();
	}

	/**
	 * Keeps only the names, in insertion order, and drops the codes.
	 */
	public String[] getDistrictValueMapArray(String province,String city){
		return getDistrictValueMap(province, city).values().toArray(new String[0]);
	}

	/**
	 * Keyed by province name; the stored map itself is returned, so callers share it with this
	 * helper.
	 */
	public LinkedHashMap<String,String> getCityValueMap(String province){
		if(cities.containsKey(province)){
			return cities.get(province);
		}

		return new LinkedHashMap<String, String>();
	}
	
	public String[] getCityValueMapArray(String province){
		return getCityValueMap(province).values().toArray(new String[0]);
	}

	/**
	 * Returns the field itself, not a copy; it is keyed by province code.
	 */
	public LinkedHashMap<String,String> getProvinceValueMap(){
		return provinces;
	}
	
	public String[] getProvincesValueMapArray(){
		return getProvinceValueMap().values().toArray(new String[0]);
	}


	/**
	 * Takes codes: the province code becomes its name, the city code is looked up in that
	 * province's city map to get the city name, and that name keys the district map. An unknown
	 * province code gives a null name, then an empty city map, a null city and an empty option
	 * list.
	 */
	public List<SelectOptionEntry> getDistrictSelectOptions(String province,String city){
		String province_key = provinces.get(province);
		String city_key = getCityValueMap(province_key).get(city);
		
		LinkedHashMap<String,String> lst = getDistrictValueMap(province_key, city_key);
		return getSelectOptions(lst);
		
	}
	
	/**
	 * Takes a province code and maps it to the name that keys cities.
	 */
	public List<SelectOptionEntry> getCitySelectOptions(String province){
		LinkedHashMap<String,String> lst = getCityValueMap(provinces.get(province));
		return getSelectOptions(lst);
	}
	
	public List<SelectOptionEntry> getProvinceSelectOptions(){
		return getSelectOptions(provinces);
	}
	
	/**
	 * Each entry becomes one option with the key as id and the value as text; a null or empty map
	 * gives an empty list.
	 */
	private List<SelectOptionEntry> getSelectOptions(LinkedHashMap<String,String> map){
		List<SelectOptionEntry> uiShowData = new ArrayList<SelectOptionEntry>();
		if(map != null && map.size()>0){
				SelectOptionEntry entry;
				
				for(java.util.Map.Entry<String, String> enty : map.entrySet()){
					entry = new SelectOptionEntry();
					entry.setId(enty.getKey());
					entry.setText(enty.getValue());
					uiShowData.add(entry);
				}
				
		}
		
		return uiShowData;
	}
	
	/**
	 * Fills the province dropdown now; on each province change the city dropdown is refilled from
	 * the province field value, which getCityValueMap reads as a province name, and initColumn is
	 * then called on the province column.
	 */
	public void setupAddressItems(final KylinForm form,final ColumnHelper<?,?> provinceItem,final ColumnHelper<?,?> cityItem){
		
		//省份
		SelectItem<String> item = new SelectItem<String>(DISPLAY);
		item.setValue(getProvinceValueMap());
		form.setFieldSelectData(provinceItem.getName(), item);
		
		provinceItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				SelectItem<String> item = new SelectItem<String>(DISPLAY);
				item.setValue(getCityValueMap(form.getFieldValue(provinceItem.getName())));
				 
				form.setFieldSelectData(cityItem.getName(), item);
				provinceItem.initColumn();
			}
		});
	}

	public void setupAddressItems(final KylinForm form,final ColumnHelper<?,?> provinceItem,
			final ColumnHelper<?,?> cityItem,final ColumnHelper<?,?> districtItem,Map<String, Serializable> dataMap){
		// A missing "state" or "city" becomes "", which matches no key, so the city and district
		// lists start empty.
		String province = dataMap.get("state")==null?"":dataMap.get("state").toString();
		String city = dataMap.get("city")==null?"":dataMap.get("city").toString();
		 
		//省份
		SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
		proSelItem.setValue(getProvinceValueMap());
		form.setFieldSelectData(provinceItem.getName(), proSelItem);
		// City and district lists are prefilled from the saved names, so a stored address shows
		// its options before any change event.
		provinceItem.setAfterContent(province);
		
		cityItem.setAfterContent(city);
		
		//城市
		SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
		citySelItem.setValue(getCityValueMap(province));
		form.setFieldSelectData(cityItem.getName(), citySelItem);
		
		//区域／县
		SelectItem<String>  districtSelItem = new SelectItem<String>(DISPLAY);
		districtSelItem.setValue(getDistrictValueMap(province,city));
		form.setFieldSelectData(districtItem.getName(), districtSelItem);
		
		
		provinceItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				//city
				
				SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
				citySelItem.setValue(getCityValueMap(form.getFieldValue(provinceItem.getName())));
				form.setFieldSelectData(cityItem.getName(), citySelItem);
				// Resets the after-content set from dataMap, since the city list was just
				// replaced.
				cityItem.setAfterContent("");
				
				//district
				SelectItem<String>  districtSelItem = new SelectItem<String>(DISPLAY);
				// Reads the city field after its options were replaced; if that value is not a
				// city of the new province, the lookup falls back to an empty district list.
				districtSelItem.setValue(getDistrictValueMap(form.getFieldValue(provinceItem.getName()),form.getFieldValue(cityItem.getName())));
				form.setFieldSelectData(districtItem.getName(), districtSelItem);
			}
		});
		
		// A city change only touches the district list; the province and city lists stay as they
		// are.
		cityItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				SelectItem<String> districtSelItem = new SelectItem<String>(DISPLAY);
				districtSelItem.setValue(getDistrictValueMap(form.getFieldValue(provinceItem.getName()),form.getFieldValue(cityItem.getName())));
				form.setFieldSelectData(districtItem.getName(), districtSelItem);
				
			}
		});
	}

	/**
	 * Same chained refresh as the dataMap overload, but nothing is prefilled: city and district
	 * lists keep their contents until the first change.
	 */
	public void setupAddressItems(final KylinForm form,final ColumnHelper<?,?> provinceItem,
			final ColumnHelper<?,?> cityItem,final ColumnHelper<?,?> districtItem){
		

		//省份
		SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
		proSelItem.setValue(getProvinceValueMap());
		form.setFieldSelectData(provinceItem.getName(), proSelItem);
		
		provinceItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				//city
				
				SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
				citySelItem.setValue(getCityValueMap(form.getFieldValue(provinceItem.getName())));
				form.setFieldSelectData(cityItem.getName(), citySelItem);
				
				//district
				SelectItem<String>  districtSelItem = new SelectItem<String>(DISPLAY);
				districtSelItem.setValue(getDistrictValueMap(form.getFieldValue(provinceItem.getName()),form.getFieldValue(cityItem.getName())));
				form.setFieldSelectData(districtItem.getName(), districtSelItem);
			}
		});
		
		cityItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				SelectItem<String> districtSelItem = new SelectItem<String>(DISPLAY);
				districtSelItem.setValue(getDistrictValueMap(form.getFieldValue(provinceItem.getName()),form.getFieldValue(cityItem.getName())));
				form.setFieldSelectData(districtItem.getName(), districtSelItem);
				
			}
		});
	}
	
	
	/**
	 * 地址信息
	 * @param form
	 * @param countryCdItem
	 * @param provinceItem
	 * @param cityItem
	 * @param districtItem
	 */
	public void setupAddressItems(final KylinForm form,final ColumnHelper<?,?> countryCdItem,final ColumnHelper<?,?> provinceItem,
			final ColumnHelper<?,?> cityItem,final ColumnHelper<?,?> districtItem){
		// The country field value must be non-null when this runs, since equals is called on it.
		countryCdItem.bindEvent("change", new IFunction() {
			
			@Override
			public void function() {
				// 156: 中国的国家代码，非中国时清空省市区选项
				if(!form.getFieldValue(countryCdItem.getName()).equals("156")){
					SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
					proSelItem.setValue(new LinkedHashMap<String,String>());
					form.setFieldSelectData(provinceItem.getName(), proSelItem);
					
					SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
					citySelItem.setValue(new LinkedHashMap<String,String>());
					form.setFieldSelectData(cityItem.getName(), citySelItem);
					
					SelectItem<String> disSelItem = new SelectItem<String>(DISPLAY);
					disSelItem.setValue(new LinkedHashMap<String,String>());
					form.setFieldSelectData(districtItem.getName(), disSelItem);
				}else{
					// For "156" only the province list is restored; city and district keep their
					// contents until the province handler bound below runs.
					SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
					proSelItem.setValue(getProvinceValueMap());
					form.setFieldSelectData(provinceItem.getName(), proSelItem);
					
				}
				
			}
		});
	
		// Fills the province list right away and binds the province and city handlers, whatever
		// the current country is.
		setupAddressItems(form, provinceItem, cityItem, districtItem);
	}
	
	/**
	 * One-shot refill of the city and district lists from the current field values, with no
	 * handler bound; the district lookup uses the city field as it stands, which may not belong to
	 * the province.
	 */
	public void updateAddressItems(final KylinForm form,final ColumnHelper<?,?> provinceItem,
			final ColumnHelper<?,?> cityItem,final ColumnHelper<?,?> districtItem){
				//city
				
				SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
				citySelItem.setValue(getCityValueMap(form.getFieldValue(provinceItem.getName())));
				form.setFieldSelectData(cityItem.getName(), citySelItem);
				
				//district
				SelectItem<String>  districtSelItem = new SelectItem<String>(DISPLAY);
				districtSelItem.setValue(getDistrictValueMap(form.getFieldValue(provinceItem.getName()),form.getFieldValue(cityItem.getName())));
				form.setFieldSelectData(districtItem.getName(), districtSelItem);
	}
	
	
	/**
	 * 地址更新
	 * @param form
	 * @param countryCdItem
	 * @param provinceItem
	 * @param cityItem
	 * @param districtItem
	 */
	public void updateAddressItems(final KylinForm form,
			final ColumnHelper<?,?> countryCdItem,final ColumnHelper<?,?> provinceItem,
			final ColumnHelper<?,?> cityItem,final ColumnHelper<?,?> districtItem){
		// Same country test as the handler in setupAddressItems, applied once now; the field value
		// must be non-null.
		if(!form.getFieldValue(countryCdItem.getName()).equals("156")){
			SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
			proSelItem.setValue(new LinkedHashMap<String,String>());
			form.setFieldSelectData(provinceItem.getName(), proSelItem);
			
			SelectItem<String> citySelItem = new SelectItem<String>(DISPLAY);
			citySelItem.setValue(new LinkedHashMap<String,String>());
			form.setFieldSelectData(cityItem.getName(), citySelItem);
			
			SelectItem<String> disSelItem = new SelectItem<String>(DISPLAY);
			disSelItem.setValue(new LinkedHashMap<String,String>());
			form.setFieldSelectData(districtItem.getName(), disSelItem);
		}else{
			SelectItem<String> proSelItem = new SelectItem<String>(DISPLAY);
			proSelItem.setValue(getProvinceValueMap());
			form.setFieldSelectData(provinceItem.getName(), proSelItem);
			
			// After restoring provinces, delegates to the four-column overload to refill city and
			// district.
			updateAddressItems(form, provinceItem, cityItem, districtItem);
		}
		
	}
}
