package com.ixdefen.lbn.spi.record.user;

/**
 * Mutable user message: the target, the kind of target and the content.
 */
public class UpdatableUserMessageRecord {

	private UserMessageRecord immutableInstance;
	private String m_target;
	private TargetType m_target_type;
	private IUserMessageContentRecord m_content;

	public UpdatableUserMessageRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableUserMessageRecord(UpdatableUserMessageRecord other) {
		super();
		m_target = other.m_target;
		m_target_type = other.m_target_type;
		m_content = other.m_content;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public UserMessageRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new UserMessageRecord(this);
		return immutableInstance;
	}

	public String Target() {
		return m_target;
	}

	public void Target(String target) {
		this.m_target = target;
	}

	public TargetType TargetType() {
		return m_target_type;
	}

	public void TargetType(TargetType targetType) {
		this.m_target_type = targetType;
	}

	/** The read-only content, shared by copies. */
	public IUserMessageContentRecord Content() {
		return m_content;
	}

	public void Content(IUserMessageContentRecord content) {
		this.m_content = content;
	}
}
