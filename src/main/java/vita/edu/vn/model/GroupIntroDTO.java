package vita.edu.vn.model;

import vita.edu.vn.enkl.model.BaseData;

/**
 * Lop chua thong tin chi tiet cua the
 */
public class GroupIntroDTO extends BaseData {
}
