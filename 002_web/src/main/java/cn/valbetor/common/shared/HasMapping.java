package cn.valbetor.common.shared;

import java.io.Serializable;
import java.util.Map;

/**
 * A model that can be turned into a map of its properties and filled back from one; the client
 * sends models to the server through these maps.
 */
public interface HasMapping {

	Map<String, Serializable> convertToMap();

	/**
	 * Keys missing from the map leave the property as it is; a key present with null clears it.
	 */
	void updateFromMap(Map<String, Serializable> map);

	void fillDefaultValues();
}
