/*
 * Writes the titles into row 0 of a single sheet and each inner list into the row just below its
 * index, then writes and closes the workbook on the given stream.
 */
package cn.valbetor.web.adp.org.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.springframework.stereotype.Component;

/**
 * 用 JExcelAPI 导出 Excel（.xls）：首行为标题，其后每个 List 一行。
 */
@Component
public class ExcelUtils {

	public void writeExcel(OutputStream out, List<List<Object>> rows, String sheetName, String[] titles) throws IOException {
		WritableWorkbook workbook = Workbook.createWorkbook(out);
		try {
			WritableSheet sheet = workbook.createSheet(sheetName, 0);
			for (int col = 0; col < titles.length; col++) {
				sheet.addCell(new Label(col, 0, titles[col]));
			}
			for (int row = 0; row < rows.size(); row++) {
				List<Object> values = rows.get(row);
				for (int col = 0; col < values.size(); col++) {
					Object value = values.get(col);
					// Any java.lang.Number becomes a numeric cell through doubleValue, and
					// anything else becomes a text cell, with null as empty text. For example,
					// rows.get(0) = [7, "a"] fills A2 with 7.0 and B2 with a.
					if (value instanceof java.lang.Number) {
						sheet.addCell(new Number(col, row + 1, ((java.lang.Number) value).doubleValue()));
					} else {
						sheet.addCell(new Label(col, row + 1, value == null ? "" : value.toString()));
					}
				}
			}
			workbook.write();
			workbook.close();
		} catch (WriteException e) {
			// JExcelAPI's WriteException is wrapped, so callers deal only with IOException.
			throw new IOException("写入Excel失败", e);
		}
	}
}
