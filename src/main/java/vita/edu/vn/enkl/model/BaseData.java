/*
 * Plain holder of an int id and a name; the fields are package-private, so other model classes can
 * reach them directly.
 */
package vita.edu.vn.enkl.model;

/**
 * Lop co so: id va ten cua the
 */
public class BaseData {
	int id;
	String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
