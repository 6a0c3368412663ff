package unnamed;

/** The name some of the designer's files give DesignerTextArea. */
public class ZeroGTextArea extends DesignerTextArea {
    public ZeroGTextArea(String theText, int theRows, int theColumns) {
        setText(theText);
        setRows(theRows);
        setColumns(theColumns);
    }
    
    public void addFieldListener(ZeroGFieldListener theListener) {
        addEditListener(e -> theListener.handleFieldEvent(new ZeroGFieldEvent(e.getSource())));
    }
}
