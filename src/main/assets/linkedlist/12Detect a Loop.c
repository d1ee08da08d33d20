#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

int has_loop(struct node *head) {
    struct node *slow = head, *fast = head;
    while (fast != NULL && fast->next != NULL) {
        slow = slow->next;
        fast = fast->next->next;
        if (slow == fast)
            return 1;
    }
    return 0;
}

int main(void) {
    struct node nodes[5];
    for (int i = 0; i < 5; i++) {
        nodes[i].data = i + 1;
        nodes[i].next = i < 4 ? &nodes[i + 1] : NULL;
    }
    printf("Loop found: %d\n", has_loop(&nodes[0]));
    nodes[4].next = &nodes[2];
    printf("Loop found: %d\n", has_loop(&nodes[0]));
    return 0;
}
