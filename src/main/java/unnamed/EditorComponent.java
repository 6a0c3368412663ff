package unnamed;

/** An editor an EditorDialogPanel holds, between its Save, Cancel and Reset buttons. */
public interface EditorComponent {
}
