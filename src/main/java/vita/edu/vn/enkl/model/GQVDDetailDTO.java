package vita.edu.vn.enkl.model;

/**
 * Lop chua thong tin chi tiet cua the
 */
public class GQVDDetailDTO extends BaseData {
}
