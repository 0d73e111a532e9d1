/*
 * Launches the JavaFX toolkit once, then for each test builds a new window from s20a1069 and
 * closes it afterwards. The window's menu, labels, text field and button are found by their fixed
 * positions in the scene. All control access and assertions run on the FX thread through fx, which
 * queues the work and waits for its result. convert picks a menu item, sets the input text, fires
 * the button and returns the result label's text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//実際のアプリを起動し、ウィンドウの部品を操作するテスト
class s20a1069Test {
	private Stage stage;
	private Menu menu;
	private Label source;
	private Label target;
	private TextField in_value;
	private Label out_value;
	private Button bt;

	@BeforeAll
	static void startToolkit() throws Exception {
		CountDownLatch started = new CountDownLatch(1);
		Platform.startup(started::countDown);
		// Without this, closing each test's stage would shut the toolkit down, and later tests
		// could not open new windows.
		Platform.setImplicitExit(false);
		// The test class fails here if the startup callback has not run within 10 seconds.
		assertTrue(started.await(10, TimeUnit.SECONDS));
	}

	//JavaFXスレッドで実行し、結果か例外を返す
	static <T> T fx(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<>(task);
		Platform.runLater(future);
		// get wraps any exception or failed assertion from the task in an ExecutionException, and
		// throws TimeoutException after 10 seconds, so problems on the FX thread still fail the
		// calling test.
		return future.get(10, TimeUnit.SECONDS);
	}

	@BeforeEach
	void open() throws Exception {
		fx(() -> {
			stage = new Stage();
			new s20a1069().start(stage);
			// The casts and indices depend on the layout. The VBox must hold the input grid, then
			// the button, then the result grid, or these lines throw.
			BorderPane border = (BorderPane) stage.getScene().getRoot();
			menu = ((MenuBar) border.getTop()).getMenus().get(0);
			VBox box = (VBox) border.getCenter();
			GridPane grid = (GridPane) box.getChildren().get(0);
			GridPane grid2 = (GridPane) box.getChildren().get(2);
			source = (Label) grid.getChildren().get(0);
			in_value = (TextField) grid.getChildren().get(1);
			bt = (Button) box.getChildren().get(1);
			target = (Label) grid2.getChildren().get(0);
			out_value = (Label) grid2.getChildren().get(1);
			return null;
		});
	}

	@AfterEach
	void close() throws Exception {
		fx(() -> {
			stage.close();
			return null;
		});
	}

	//メニュー項目を選び、値を入力してボタンを押す
	String convert(int item, String input) throws Exception {
		return fx(() -> {
			// Firing the item sets the conversion direction before the input is set and the button
			// is fired.
			menu.getItems().get(item).fire();
			in_value.setText(input);
			bt.fire();
			return out_value.getText();
		});
	}

	@Test
	void windowOpensWithTitleLabelsAndIcon() throws Exception {
		fx(() -> {
			assertTrue(stage.isShowing());
			assertEquals("進数変換アプリ", stage.getTitle());
			assertEquals("変換設定", menu.getText());
			assertEquals(6, menu.getItems().size());
			assertEquals("2進数", source.getText());
			assertEquals("10進数", target.getText());
			assertEquals("<<変換結果>>", out_value.getText());
			assertEquals("2進数から10進数へ変換します", bt.getText());
			ImageView img = (ImageView) bt.getGraphic();
			assertFalse(img.getImage().isError());
			assertTrue(img.getImage().getWidth() > 0);
			return null;
		});
	}

	@Test
	void menuChoiceSetsButtonTextAndLabels() throws Exception {
		fx(() -> {
			for (MenuItem item : menu.getItems()) {
				item.fire();
				String text = item.getText();
				assertEquals(text + "変換します", bt.getText());
				// For an item text such as "2進数から10進数へ", indexOf gives 3, so the source is "2進数".
				// The target runs from 5 to length minus 1, which is 9, giving "10進数".
				assertEquals(text.substring(0, text.indexOf("から")), source.getText());
				assertEquals(text.substring(text.indexOf("から") + 2, text.length() - 1), target.getText());
			}
			return null;
		});
	}

	@Test
	void sixConversions() throws Exception {
		// The examples show the item order: binary to decimal, decimal to binary, decimal to hex,
		// hex to decimal, binary to hex, hex to binary. Hex results are lowercase.
		assertEquals("10", convert(0, "1010"));
		assertEquals("1010", convert(1, "10"));
		assertEquals("ff", convert(2, "255"));
		assertEquals("255", convert(3, "ff"));
		assertEquals("ff", convert(4, "11111111"));
		assertEquals("11111111", convert(5, "ff"));
	}

	@Test
	void inputChecks() throws Exception {
		assertEquals("0と1以外の数字が入力されました。", convert(0, "102"));
		assertEquals("0と1以外の数字が入力されました。", convert(4, "102"));
		assertEquals("文字が入力されました", convert(1, "1a"));
		// Empty input gets the same message as input containing letters.
		assertEquals("文字が入力されました", convert(0, ""));
		assertEquals("文字が入力されました", convert(3, "zz"));
		assertEquals("文字が入力されました", convert(5, ""));
	}
}
