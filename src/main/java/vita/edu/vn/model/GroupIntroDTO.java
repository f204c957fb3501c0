package vita.edu.vn.model;

/**
 * Lop chua thong tin chi tiet cua the
 */
public class GroupIntroDTO extends BaseData {
}
