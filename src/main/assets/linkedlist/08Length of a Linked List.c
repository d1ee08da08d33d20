#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

int length(struct node *head) {
    int count = 0;
    for (; head != NULL; head = head->next)
        count++;
    return count;
}

int length_recursive(struct node *head) {
    return head == NULL ? 0 : 1 + length_recursive(head->next);
}

int main(void) {
    struct node *head = NULL;
    for (int i = 1; i <= 6; i++) {
        struct node *n = malloc(sizeof(struct node));
        n->data = i;
        n->next = head;
        head = n;
    }
    printf("Length (iterative): %d\n", length(head));
    printf("Length (recursive): %d\n", length_recursive(head));
    return 0;
}
