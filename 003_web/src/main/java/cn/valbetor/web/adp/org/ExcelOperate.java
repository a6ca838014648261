/*
 * Reads every sheet of an .xls stream into text rows for import. It skips header rows, drops blank
 * rows and pads short rows to the template width.
 */
package cn.valbetor.web.adp.org;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import jxl.Cell;
import jxl.DateCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * 用 JExcelAPI 读取 Excel（.xls）：按工作表序号返回各行的单元格文本。
 */
public class ExcelOperate {

	/** 导入模板的列数（A-K），短行补空串到此宽度 */
	private static final int MIN_COLUMNS = 11;

	/**
	 * @param in Excel 输入流
	 * @param skipRows 每个工作表跳过的表头行数
	 * @return 工作表序号 → 行 → 列；日期为 yyyy-MM-dd，空单元格为 ""，全空的行不返回
	 */
	public static Map<Integer, String[][]> getData(InputStream in, int skipRows) throws IOException, BiffException {
		// Input that is not .xls fails here with BiffException. The finally block closes the
		// workbook on success or failure.
		Workbook workbook = Workbook.getWorkbook(in);
		try {
			// Created per call because SimpleDateFormat is not thread-safe.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// JExcelAPI gives dates as GMT instants
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			Map<Integer, String[][]> result = new LinkedHashMap<Integer, String[][]>();
			Sheet[] sheets = workbook.getSheets();
			for (int s = 0; s < sheets.length; s++) {
				Sheet sheet = sheets[s];
				List<String[]> rows = new ArrayList<String[]>();
				// skipRows applies to each sheet. When it reaches the row count, the sheet maps to
				// an empty array.
				for (int r = skipRows; r < sheet.getRows(); r++) {
					Cell[] cells = sheet.getRow(r);
					// At least MIN_COLUMNS wide and never truncated: 3 cells give 11 values with
					// the last 8 as "", while 14 cells give 14.
					String[] values = new String[Math.max(cells.length, MIN_COLUMNS)];
					boolean blank = true;
					for (int c = 0; c < values.length; c++) {
						String value = "";
						if (c < cells.length) {
							Cell cell = cells[c];
							value = cell instanceof DateCell ? format.format(((DateCell) cell).getDate()) : cell.getContents().trim();
						}
						values[c] = value;
						blank &= value.isEmpty();
					}
					if (!blank) {
						rows.add(values);
					}
				}
				// The key is the zero-based sheet index, and the map keeps sheet order.
				result.put(s, rows.toArray(new String[rows.size()][]));
			}
			return result;
		} finally {
			workbook.close();
		}
	}
}
