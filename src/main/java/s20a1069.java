/*
 * Builds a JavaFX window that converts a whole number typed as text between binary, decimal and
 * hexadecimal. A radio menu picks one of six directions: MenuEventHandler stores the pick in
 * selected_id and relabels the button and both row labels. ButtonEventHandler then reads
 * selected_id to choose the radix passed to Integer.parseInt and Integer.toString. The handlers
 * share state only through the fields, so the button uses the last menu choice, or direction 0
 * before any choice. Results and error messages both go to the out_value label.
 */
import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class s20a1069 extends Application {
	//変数
	private Label source;
	private Label target;
	private TextField in_value;
	private Label out_value;
	private Button bt;
	/**
	 * Starts at 0 to match item[0], which start selects by default, so the button converts binary
	 * to decimal before the menu is touched.
	 */
	private int selected_id = 0;
	private int in_int;
	private String out_string;

	//メイン画面作成
	public void start(Stage primaryStage)throws Exception{
		
		//大事な注意書きラベルの作成
		Label caution = new Label("※小数には対応していません");
		
		//ラベルの作成
		source = new Label("2進数");
		target = new Label("10進数");
		
		//入力欄の作成
		in_value = new TextField();
		
		//出力欄の作成
		out_value = new Label("<<変換結果>>");
		
		//ボタンの作成
		bt = new Button("2進数から10進数へ変換します");
		// A URL string without a scheme is looked up as a classpath resource, so calculator.png
		// has to be packaged beside the class.
		ImageView img = new ImageView("calculator.png");
		bt.setGraphic(img);
		
		//メニューバーの作成
		MenuBar mbar = new MenuBar();
		mbar.setBackground(new Background(new BackgroundFill(Color.LIMEGREEN,null,null)));
		
		//メニューを作成
		Menu menu = new Menu("変換設定");
		
		//メニュー内の項目を作成
		RadioMenuItem[] item = new RadioMenuItem[6];
		item[0] = new RadioMenuItem("2進数から10進数へ");
		item[1] = new RadioMenuItem("10進数から2進数へ");
		item[2] = new RadioMenuItem("10進数から16進数へ");
		item[3] = new RadioMenuItem("16進数から10進数へ");
		item[4] = new RadioMenuItem("2進数から16進数へ");
		item[5] = new RadioMenuItem("16進数から2進数へ");
		
		//各ラジオボタンのIDを設定
		item[0].setId("0");
		item[1].setId("1");
		item[2].setId("2");
		item[3].setId("3");
		item[4].setId("4");
		item[5].setId("5");
		
		//メニュー項目をグループ化
		ToggleGroup tg = new ToggleGroup();
		// Sharing one ToggleGroup keeps exactly one direction checked at a time.
		item[0].setToggleGroup(tg);
		item[1].setToggleGroup(tg);
		item[2].setToggleGroup(tg);
		item[3].setToggleGroup(tg);
		item[4].setToggleGroup(tg);
		item[5].setToggleGroup(tg);
		
		//初期状態を設定
		item[0].setSelected(true);
		
		//メニューにメニュー項目を追加	
		mbar.getMenus().add(menu);
		menu.getItems().addAll(item);
		
		//メニュー項目にイベント処理を登録
		menu.addEventHandler(ActionEvent.ANY,new MenuEventHandler());
		
		//各イベント処理の登録
		bt.addEventHandler(ActionEvent.ANY, new ButtonEventHandler());
		
		//レイアウトの設定
		GridPane grid = new GridPane();
		GridPane grid2 = new GridPane();
		grid.add(source, 0, 0);
		grid.add(in_value, 1, 0);
		grid2.add(target, 0, 0);
		grid2.add(out_value, 1, 0);
		VBox box = new VBox();
		ObservableList<Node> ob = box.getChildren();
		ob.add(grid);
		ob.add(bt);
		ob.add(grid2);
		ob.add(caution);
		BorderPane border = new BorderPane();
		border.setTop(mbar);
		border.setCenter(box);
		border.setBackground(null);
		
		//フレームの余白を設定
		grid.setHgap(10);
		grid2.setHgap(10);
		box.setPadding(new Insets(10));
		box.setSpacing(10);
				
		//シーンの作成
		Scene scene = new Scene(border);
		scene.setFill(Color.GREENYELLOW);
		primaryStage.setScene(scene);
		
		//ステージの設定
		primaryStage.setTitle("進数変換アプリ");
		primaryStage.setWidth(300);
		primaryStage.setHeight(230);
		primaryStage.show();
		
		
	}
	//メニュー項目イベント処理
	private class MenuEventHandler implements EventHandler<ActionEvent>{
		public void handle(ActionEvent e) {
			// getId returns the digit string set in start, for example "3" for hexadecimal to
			// decimal.
			int id = Integer.parseInt(((RadioMenuItem)e.getTarget()).getId());
			System.out.println(id);
			selected_id=id;
			
			//メニュー項目ごとの処理
			switch(id) {
			case 0:
				//2進数から10進数へ変換
				bt.setText("2進数から10進数へ変換します");
				source.setText("2進数");
				target.setText("10進数");
				break;
				
			case 1:
				//10進数から2進数へ変換
				bt.setText("10進数から2進数へ変換します");
				source.setText("10進数");
				target.setText("2進数");
				break;
			
			case 2:
				//10進数から16進数へ変換
				bt.setText("10進数から16進数へ変換します");
				source.setText("10進数");
				target.setText("16進数");
				break;
				
			case 3:
				//16進数から10進数へ変換
				bt.setText("16進数から10進数へ変換します");
				source.setText("16進数");
				target.setText("10進数");
				break;
				
			case 4:
				//2進数から16進数へ変換
				bt.setText("2進数から16進数へ変換します");
				source.setText("2進数");
				target.setText("16進数");
				break;
				
			case 5:
				//16進数から2進数へ変換
				bt.setText("16進数から2進数へ変換します");
				source.setText("16進数");
				target.setText("2進数");
				break;
			}
		}
	}
		//ボタンイベント処理
	private	class ButtonEventHandler implements EventHandler<ActionEvent>{
			public void handle(ActionEvent e) {
				//例外検知判定用変数の初期0
				int check_number = 0;
				//入力値を取得し、1文字ずつに分割
				String input = in_value.getText();
				// Splitting on the empty string gives one-character strings, for example "101"
				// becomes ["1","0","1"]; empty input gives [""], whose parse fails and lands in
				// the catch.
				String[] characters = input.split("");
                try{
                	 
			switch(selected_id) {
			case 0:  
				//2進数から10進数へ変換
				//0と1以外の値が入力されたら例外検知
				for(String number:characters) {
					// A letter here throws NumberFormatException and jumps straight to the catch,
					// while a digit from 2 to 9 only sets the flag, for example "102".
					if((Integer.parseInt(number) != 0) && (Integer.parseInt(number) != 1)) {
						check_number = 1;
					}
				}
				if(check_number == 1) {
					out_value.setText("0と1以外の数字が入力されました。");
					check_number = 0;
					break;
				}
				// For "101" this gives 5.
				int i = Integer.parseInt(input,2);
			    out_value.setText(""+i);
			    break;
				
			case 1:
				//10進数から2進数に変換
			     out_string = Integer.toString(Integer.parseInt(input,10),2);
			    out_value.setText(out_string);
		   	    break;
		   	     
			case 2:
				//10進数から16進数へ変換
				out_string = Integer.toString(Integer.parseInt(input,10),16);
				out_value.setText(out_string);
				break;
			case 3:
				//16進数から10進数へ変換
				out_string = Integer.toString(Integer.parseInt(input,16),10);
				// The flag is set only after parsing succeeds, so invalid hex such as "G" leaves
				// it 0 and the catch keeps the error text.
				check_number = 2;
				out_value.setText(out_string);
				break;
				
			case 4:
				//2進数から16進数へ変換
				//0と1以外の値が入力されたら例外検知
				for(String number: characters) {
					if((Integer.parseInt(number) != 0) && (Integer.parseInt(number) != 1)) {
						check_number = 1;
					}
				}
				if(check_number == 1) {
					out_value.setText("0と1以外の数字が入力されました。");
					break;
				} 
				
					out_string = Integer.toString(Integer.parseInt(input,2),16);
					out_value.setText(out_string);
					break;
				
			case 5:
				//16進数から2進数へ変換
				out_string = Integer.toString(Integer.parseInt(input,16),2);
				// Like case 3, this marks valid hex input so the catch restores the result; "A"
				// gives "1010".
				check_number = 3;
				out_value.setText(out_string);
				break;
			}
			//入力に文字が含まれていれば例外を発生させる
			Double.parseDouble(in_value.getText());
                }
              catch(NumberFormatException ie) {
            	// The Double.parseDouble check after the switch throws on hex letters, so a valid
            	// result such as "FF" reaches here with flag 2.
            	out_value.setText("文字が入力されました");
            	//16進数の入力は文字を含みうるため、改めて変換結果を表示
            	if(check_number == 2) {
            		// Repeats the case 3 conversion so the result replaces the message; "FF" ends
            		// up showing 255.
            		out_string = Integer.toString(Integer.parseInt(input,16),10);
            		out_value.setText(out_string);
            	} else if(check_number == 3) {
            		out_string = Integer.toString(Integer.parseInt(input,16), 2);
            		out_value.setText(out_string);
            	}
                }
			}
	}
  public static void main(String[] args) {
 // launch creates the application instance and calls start on the JavaFX thread.
 launch(args);
                   }
}
