package vita.edu.vn.enkl.model;

/**
 * Lop chua thong tin chi tiet cua the
 */
public class GroupDetailDTO extends BaseData {
	
	/**
	 * Name of a drawable resource, resolved by GroupDetailAdapter through getIdentifier.
	 */
	String srcName;
	
	public String getSrcName() {
		return srcName;
	}

	public void setSrcName(String srcName) {
		this.srcName = srcName;
	}

}
