/*
 * Plain record of one puzzle attempt, whose toString prints its four fields under snake_case
 * names.
 */
package history;

public final class HistoryEntity {
	/** 题目ID */
	public long    puzzleId;
	/** 题目是否完成 */
	public long   finish;
	/** 题目解决用时 */
	public long   useTime;
	/** 记录创建时间 */
	public long created;


	@Override
	public String toString() {
		return "HistoryEntity{" + "puzzle_id=" + puzzleId + ", finish=" + finish + ", use_time=" + useTime + ", created=" + created + "}";
	}
}
