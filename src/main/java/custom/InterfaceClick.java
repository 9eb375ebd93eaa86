package custom;

/**
 * Item click, passing the adapter position.
 */
public interface InterfaceClick {

    void onClick(int position);
}
