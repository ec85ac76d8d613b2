package app.eventbus;

/**
 * 无参数订阅方法所订阅的事件
 */
public class EmptyEvent {
}
