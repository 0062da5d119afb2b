/*
 * Tracks and resolves the focus state of one focus target in a modifier node tree. The current
 * state is read first from the transaction manager's state map, then from the cached focusState
 * field, and otherwise defaults to Inactive; setFocusState writes only to that map.
 * initializeFocus picks a first state from two tree walks, canFocusFromAncestors upward and
 * canFocusSubtree downward, inside a transaction. It then reads the focus properties inside
 * observeReads. onObservedReadsChanged reruns initialization and refreshes focus events when the
 * state changed. onDetach clears focus or the transaction state before dropping the cached field.
 */
package unnamed;

public final class FocusTargetNode extends ModifierNode implements CompositionLocalConsumerNode, FocusTargetModifierNode, ObserverModifierNode {
    public boolean processingExit;
    public boolean processingEnter;
    public FocusState focusState;

    /**
     * Depth-first search of the nodes below this one for the first focus target that has a cached
     * state: ordinals 0, 1 or 2 give true, 3 gives false, and finding none gives false. Bit 1024
     * is the kind bit this walk filters on, and aggregateChildKindSet lets a whole branch be
     * skipped when nothing below it carries that bit.
     */
    public static final boolean canFocusSubtree(FocusTargetNode node) {
        ModifierNode child = node.node;
        // The walk needs an attached node; otherwise Precondition.fail is called, and throw null
        // ends the method if fail returns.
        if (!child.isAttached) {
            Precondition.fail("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // 16 is only the starting capacity of the explicit stack.
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode firstChild = child.child;
        // Without a next node in this chain, the stack is seeded through
        // NodeTraversal.pushChildren; otherwise the walk starts at that next node.
        if (firstChild == null) {
            NodeTraversal.pushChildren(stack, child);
        } else {
            stack.add(firstChild);
        }
        while (stack.isNotEmpty()) {
            ModifierNode node2 = NodeTraversal.popStack(stack);
            if ((node2.aggregateChildKindSet & 1024) != 0) {
                // Follows the chain below this entry through child links and checks each node that
                // carries bit 1024.
                for (ModifierNode current = node2; current != null; current = current.child) {
                    if ((current.kindSet & 1024) != 0) {
                        NodeStack delegateStack = null;
                        ModifierNode current2 = current;
                        while (current2 != null) {
                            if (current2 instanceof FocusTargetNode) {
                                FocusTargetNode target = (FocusTargetNode) current2;
                                // Targets whose focusState is still null are skipped, so the
                                // search looks past targets that are not yet initialized.
                                if (target.focusState != null) {
                                    int ordinal = target.getFocusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return true;
                                    } else if (ordinal == 3) {
                                        return false;
                                    } else {
                                        Failures.unreachable();
                                        return false;
                                    }
                                }
                            } else if ((current2.kindSet & 1024) != 0 && current2 instanceof DelegatingNode) {
                                DelegatingNode delegating = (DelegatingNode) current2;
                                int count = 0;
                                ModifierNode currentChain = delegating.delegate;
                                while (currentChain != null) {
                                    if ((currentChain.kindSet & 1024) != 0) {
                                        if (++count == 1) {
                                            current2 = currentChain;
                                        } else {
                                            // Example: delegates A and B both carry the bit. A
                                            // first becomes current2; on reaching B, A is moved to
                                            // the stack, current2 is nulled and B is pushed,
                                            // leaving A and B stacked.
                                            if (delegateStack == null) {
                                                delegateStack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current2 != null) {
                                                delegateStack.add(current2);
                                                current2 = null;
                                            }
                                            delegateStack.add(currentChain);
                                        }
                                    }
                                    currentChain = currentChain.child;
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Moves on to the next delegate saved on delegateStack.
                            current2 = NodeTraversal.popStack(delegateStack);
                        }
                    }
                }
            }
            // Children are pushed only after this node's own chain has been checked, which keeps
            // the search depth-first.
            NodeTraversal.pushChildren(stack, node2);
        }
        return false;
    }

    /**
     * Walks upward from this node, first through parent modifiers and then through each ancestor
     * layout node's chain from its tail. It answers from the first ancestor focus target that has
     * a cached state: true only for ordinal 1, and false for 0, 2 or 3. Reaching the root without
     * such a target gives false, and an unattached node gives false after Failures.error.
     */
    public static final boolean canFocusFromAncestors(FocusTargetNode node) {
        ModifierNode child = node.node;
        if (child.isAttached) {
            // The walk starts at the parent, so this node's own state is never considered.
            ModifierNode parent = child.parent;
            LayoutNode layoutNode = NodeTraversal.getAncestorLink(node);
            while (layoutNode != null) {
                // The head's aggregateChildKindSet covers this layout node's whole chain, so a
                // chain with no bit 1024 anywhere is skipped.
                if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 1024) != 0) {
                    for (; parent != null; parent = parent.parent) {
                        if ((parent.kindSet & 1024) != 0) {
                            ModifierNode current = parent;
                            NodeStack delegateStack = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    FocusTargetNode target = (FocusTargetNode) current;
                                    if (target.focusState != null) {
                                        int ordinal = target.getFocusState().ordinal();
                                        if (ordinal == 0) {
                                            return false;
                                        } else if (ordinal == 1) {
                                            return true;
                                        } else if (ordinal == 2 || ordinal == 3) {
                                            return false;
                                        } else {
                                            Failures.unreachable();
                                            return false;
                                        }
                                    }
                                } else if ((current.kindSet & 1024) != 0 && current instanceof DelegatingNode) {
                                    DelegatingNode delegating = (DelegatingNode) current;
                                    int count = 0;
                                    ModifierNode currentChain = delegating.delegate;
                                    while (currentChain != null) {
                                        if ((currentChain.kindSet & 1024) != 0) {
                                            if (++count == 1) {
                                                current = currentChain;
                                            } else {
                                                if (delegateStack == null) {
                                                    delegateStack = new NodeStack(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    delegateStack.add(current);
                                                    current = null;
                                                }
                                                delegateStack.add(currentChain);
                                            }
                                        }
                                        currentChain = currentChain.child;
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = NodeTraversal.popStack(delegateStack);
                            }
                        }
                    }
                }
                // After a layout node's chain is done, the walk moves to the parent layout node
                // and resumes from the tail of its chain; with no parent layout node the outer
                // loop ends.
                layoutNode = layoutNode.getParentNode();
                if (layoutNode != null) {
                    NodeChain nodes = layoutNode.nodes;
                    if (nodes != null) {
                        parent = (TailNode) nodes.tail;
                        continue;
                    }
                }
                parent = null;
            }
            return false;
        }
        Failures.error("visitAncestors called on an unattached node");
        return false;
    }

    /**
     * Builds FocusProperties from defaults: canFocus true, every direction DEFAULT, and the
     * default enter and exit lambdas. Each properties modifier between this target and the next
     * focus target above then applies its settings, in visiting order with the nearest first. An
     * unattached node returns null after Failures.error.
     */
    public final FocusProperties collectFocusProperties() {
        FocusProperties properties = new FocusProperties();
        properties.canFocus = true;
        FocusDefaults defaults = FocusDefaults.DEFAULT;
        properties.next = defaults;
        properties.previous = defaults;
        properties.up = defaults;
        properties.down = defaults;
        properties.left = defaults;
        properties.right = defaults;
        properties.start = defaults;
        properties.end = defaults;
        properties.onEnter = DefaultLambdas.DEFAULT_ENTER;
        properties.onExit = DefaultLambdas.DEFAULT_EXIT;
        ModifierNode start = this.node;
        if (start.isAttached) {
            LayoutNode layoutNode = NodeTraversal.getAncestorLink(this);
            ModifierNode ancestor = start;
            while (layoutNode != null) {
                // 3072 is bits 1024 and 2048 together: 1024 stops the walk at another target, and
                // 2048 marks nodes whose properties are applied.
                if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 3072) != 0) {
                    for (; ancestor != null; ancestor = ancestor.parent) {
                        int kinds = ancestor.kindSet;
                        // The first node visited is start itself, which has bit 1024. The ancestor
                        // != start test keeps it from ending the walk at once, and start still
                        // applies properties if it also has bit 2048.
                        if ((kinds & 3072) != 0) {
                            // Stop at the next focus target above this node
                            if (ancestor != start && (kinds & 1024) != 0) {
                                return properties;
                            }
                            if ((kinds & 2048) != 0) {
                                ModifierNode current = ancestor;
                                NodeStack delegateStack = null;
                                while (current != null) {
                                    if (current instanceof FocusPropertiesModifierNode) {
                                        ((FocusPropertiesModifierNode) current).applyFocusProperties(properties);
                                    } else if ((current.kindSet & 2048) != 0 && current instanceof DelegatingNode) {
                                        DelegatingNode delegating = (DelegatingNode) current;
                                        int count = 0;
                                        ModifierNode currentChain = delegating.delegate;
                                        while (currentChain != null) {
                                            if ((currentChain.kindSet & 2048) != 0) {
                                                if (++count == 1) {
                                                    current = currentChain;
                                                } else {
                                                    if (delegateStack == null) {
                                                        delegateStack = new NodeStack(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        delegateStack.add(current);
                                                        current = null;
                                                    }
                                                    delegateStack.add(currentChain);
                                                }
                                            }
                                            currentChain = currentChain.child;
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    current = NodeTraversal.popStack(delegateStack);
                                }
                            }
                        }
                    }
                }
                layoutNode = layoutNode.getParentNode();
                if (layoutNode != null) {
                    NodeChain nodes = layoutNode.nodes;
                    if (nodes != null) {
                        ancestor = (TailNode) nodes.tail;
                        continue;
                    }
                }
                ancestor = null;
            }
            return properties;
        }
        Failures.error("visitAncestors called on an unattached node");
        return null;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * The focus owner is reached through the coordinator, the layout node and the owner, and any
     * null link skips the map. A state stored in the manager's map for this node takes precedence
     * over the field; with neither, the result is Inactive.
     */
    public final FocusState getFocusState() {
        NodeCoordinator coordinator = this.node.coordinator;
        LayoutNode layoutNode;
        Owner owner;
        FocusOwner focusOwner;
        FocusTransactionManager manager;
        if (coordinator != null && (layoutNode = coordinator.layoutNode) != null && (owner = layoutNode.owner) != null
                && (focusOwner = ((AndroidOwnerView) owner).getFocusOwner()) != null) {
            manager = ((androidx.compose.ui.focus.b) focusOwner).h_2;
        } else {
            manager = null;
        }
        if (manager != null) {
            FocusState state = (FocusState) ((StateMap) manager.states).get(this);
            if (state != null) {
                return state;
            }
        }
        FocusState state2 = this.focusState;
        return state2 == null ? FocusState.Inactive : state2;
    }

    @Override
    public final void onDetach() {
        int ordinal = getFocusState().ordinal();
        if (ordinal == 0) {
            ((androidx.compose.ui.focus.b) ((AndroidOwnerView) NodeTraversal.requireOwner(this)).getFocusOwner()).a(8, true, false);
            FocusUtils.scheduleFocusEvents(this);
        } else if (ordinal == 1) {
            FocusTransactionManager manager = FocusUtils.transactionManager(this);
            try {
                if (manager.ongoing) {
                    // An ongoing transaction is cancelled first so this change starts a fresh one,
                    // and commit in finally runs even if setting the state throws.
                    FocusTransactionManager.cancel(manager);
                }
                manager.ongoing = true;
                setFocusState(FocusState.Inactive);
            } finally {
                FocusTransactionManager.commit(manager);
            }
        } else if (ordinal == 2) {
            ((androidx.compose.ui.focus.b) ((AndroidOwnerView) NodeTraversal.requireOwner(this)).getFocusOwner()).a(8, true, false);
            FocusUtils.scheduleFocusEvents(this);
        }
        this.focusState = null;
    }

    public final void initializeFocus() {
        if (this.focusState == null) {
            if (this.focusState != null) {
                Failures.error("Re-initializing focus target node.");
                return;
            }
            FocusTransactionManager manager = FocusUtils.transactionManager(this);
            try {
                if (manager.ongoing) {
                    FocusTransactionManager.cancel(manager);
                }
                manager.ongoing = true;
                // A fresh target becomes ActiveParent only when an ancestor allows it and the
                // subtree allows it; otherwise it becomes Inactive. The same cancel-then-commit
                // transaction pattern as onDetach applies.
                setFocusState((canFocusFromAncestors(this) && canFocusSubtree(this)) ? FocusState.ActiveParent : FocusState.Inactive);
            } finally {
                FocusTransactionManager.commit(manager);
            }
        }
        // Ordinals 0 and 2 get a properties check. The properties are read inside observeReads so
        // those reads are observed, and if canFocus is false the owner's a(8, true, true) is
        // called.
        int ordinal = getFocusState().ordinal();
        if (ordinal == 0 || ordinal == 2) {
            ObjectRef propertiesRef = new ObjectRef();
            ScopeUtils.observeReads(this, new IndexedLambda(10, propertiesRef, this));
            Object properties = propertiesRef.element;
            // The lambda must fill propertiesRef; if it is left null, throwUninitialized reports
            // it and throw null ends the method.
            if (properties == null) {
                KtUtils.throwUninitialized("focusProperties");
                throw null;
            }
            if (((FocusPropertiesReader) properties).getCanFocus()) {
                return;
            }
            ((androidx.compose.ui.focus.b) ((AndroidOwnerView) NodeTraversal.requireOwner(this)).getFocusOwner()).a(8, true, true);
        }
    }

    public final void setFocusState(FocusState value) {
        ((StateMap) FocusUtils.transactionManager(this).states).set(this, value);
    }

    @Override
    public final void onObservedReadsChanged() {
        // Compares the state before and after re-initialization, and refreshes focus events only
        // when the state changed.
        FocusState oldState = getFocusState();
        initializeFocus();
        if (oldState != getFocusState()) {
            KtUtils.refreshFocusEvents(this);
        }
    }
}
