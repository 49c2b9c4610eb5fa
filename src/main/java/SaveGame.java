import javax.microedition.rms.RecordStore;

/**
 * Keeps the high-score table string that restartGame parses in the first record of an RMS store.
 */
public class SaveGame {
	static final String STORE = "free";

	/**
	 * Returns the saved table, or null while nothing is saved.
	 */
	public static String getGameData() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			String data = null;
			if (rs.getNumRecords() > 0)
				data = new String(rs.getRecord(1), "UTF-8");
			rs.closeRecordStore();
			return data;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			byte[] b = data.getBytes("UTF-8");
			if (rs.getNumRecords() == 0)
				rs.addRecord(b, 0, b.length);
			else
				rs.setRecord(1, b, 0, b.length);
			rs.closeRecordStore();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
