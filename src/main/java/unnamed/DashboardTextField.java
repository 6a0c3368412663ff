package unnamed;

/** The name some of the designer's files give DesignerTextField. */
public class DashboardTextField extends DesignerTextField {
}
