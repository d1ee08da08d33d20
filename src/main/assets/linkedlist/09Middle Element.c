#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

int middle(struct node *head) {
    struct node *slow = head, *fast = head;
    while (fast != NULL && fast->next != NULL) {
        slow = slow->next;
        fast = fast->next->next;
    }
    return slow->data;
}

struct node *build(int n) {
    struct node *head = NULL;
    for (int i = n; i >= 1; i--) {
        struct node *p = malloc(sizeof(struct node));
        p->data = i;
        p->next = head;
        head = p;
    }
    return head;
}

int main(void) {
    printf("Middle of 1..5: %d\n", middle(build(5)));
    printf("Middle of 1..6: %d\n", middle(build(6)));
    return 0;
}
